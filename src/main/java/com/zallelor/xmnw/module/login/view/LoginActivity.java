/*
 * Login screen with two tabs, one for a username and password form and one for a code form, shown
 * one at a time in container_login. Selecting a tab hides every fragment in the manager, then
 * shows or adds the form for that tab. The forms are kept in fragments[] by tab position and
 * tagged with that position. The login button asks the current tab's form to validate, then calls
 * LoginPresenter.reqLogin or fastLogin with its values. respLogin stores the returned LoginBean
 * through LoginData and finishes, opening HomeActivity first only when the "toHome" extra was
 * true.
 */
package com.zallelor.xmnw.module.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.login.bean.LoginBean;
import com.zallelor.xmnw.module.login.contract.LoginContract;
import com.zallelor.xmnw.module.login.presenter.LoginPresenter;

import java.util.List;

/**
 * 登录界面Activity 采用Fragment + TabLayout 实现;
 * 具体的化登录写在其Fragment里面;
 */
public class LoginActivity extends AppCompatActivity implements LoginContract.View {
    TabLayout mTabLayout;
    /**
     * Indexed by tab position: slot 0 holds a NormalLoginFragment and slot 1 a FastLoginFragment,
     * filled on first selection or from the manager's tags.
     */
    private Fragment fragments[] = new Fragment[2];
    /*是否登录成功之后跳转到主页*/
    private boolean toHome;
    private LoginPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        // A missing extra defaults to false, so after login the activity just finishes.
        toHome = getIntent().getBooleanExtra("toHome", false);
        mPresenter = new LoginPresenter(this);
        // Needs mTabLayout, which ButterKnife.bind set on the line above.
        initTabLayout();
    }

    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.btn_register:
                goRegister();
                break;
            case R.id.tv_login_forget:
                goForgetPwd();
                break;
        }
    }

    /*初始化TabLayout*/
    private void initTabLayout(){
        mTabLayout.addTab(mTabLayout.newTab().setText("普通登录"));
        mTabLayout.addTab(mTabLayout.newTab().setText("验证码登录"));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               // Positions follow the addTab order: 0 is the password tab and 1 the code tab.
               int position = tab.getPosition();
                FragmentTransaction transaction;
                switch (position) {
                    case 0:
                        // hideFragment returns an uncommitted transaction that already hides every
                        // fragment, so only the chosen form is visible after commit.
                        transaction = hideFragment();
                        if(fragments[position] == null) {
                            fragments[position] = new NormalLoginFragment();
                            // The tag is the position as text, "0" or "1", the same tags used to
                            // recover the forms after recreation.
                            transaction.add(R.id.container_login, fragments[position], String.valueOf(position)).commit();
                        } else {
                            transaction.show(fragments[position]).commit();
                        }
                        break;
                    case 1:
                        transaction = hideFragment();
                        if(fragments[position] == null) {
                            fragments[position] = new FastLoginFragment();
                            transaction.add(R.id.container_login, fragments[position], String.valueOf(position)).commit();
                        } else {
                            transaction.show(fragments[position]).commit();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first addTab already selected tab 0, so this call reaches onTabReselected, which
        // does nothing; tab 0's form is therefore set up below.
        mTabLayout.getTabAt(0).select();
        // After a recreation the manager has restored the forms under their tab positions; they
        // are taken back and tab 0's is shown. Otherwise slot 0 is set directly here so doLogin
        // always finds a fragment for tab 0.
        fragments[0] = getSupportFragmentManager().findFragmentByTag("0");
        // Recovering slot 1 as well lets a later switch to tab 1 show the restored form instead of
        // adding a second one.
        fragments[1] = getSupportFragmentManager().findFragmentByTag("1");
        if (fragments[0] != null) {
            // Hides every restored fragment and shows only tab 0's, matching the selected tab.
            hideFragment().show(fragments[0]).commit();
            return;
        }
        // On a fresh start slot 0 is filled here, so doLogin's cast on tab 0 never meets null.
        fragments[0] = new NormalLoginFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container_login, fragments[0], "0").commit();
    }

    private FragmentTransaction hideFragment() {
        // getFragments lists every fragment this manager holds, not only the two forms, and each
        // one is hidden; an empty list yields a transaction with no hides.
        List<Fragment> existFragments = getSupportFragmentManager().getFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for(Fragment fragment : existFragments) {
            transaction.hide(fragment);
        }
        // The caller adds its show or add step and must commit the transaction itself.
        return transaction;
    }

    private void goForgetPwd() {
        startActivity(new Intent(this, ForgetPasswordNameActivity.class));
    }

    private void goRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private void doLogin(){
       int position = mTabLayout.getSelectedTabPosition();
       switch (position){
           case 0:
               // The cast relies on slot 0 holding a NormalLoginFragment, which initTabLayout
               // guarantees.
               NormalLoginFragment fragment = (NormalLoginFragment) fragments[position];
               if(fragment.canLogin()) {
                   mPresenter.reqLogin(fragment.getUserName(), fragment.getPassword());
               }
               break;
           case 1:
               // Slot 1 is filled once tab 1 has been selected or restored, which must happen
               // before tab 1 can be current.
               FastLoginFragment  fastLoginFragment = (FastLoginFragment) fragments[position];
               if(fastLoginFragment.canLogin()) {
                   mPresenter.fastLogin(fastLoginFragment.getUserName(), fastLoginFragment.getCode());
               }
               break;
       }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void respLogin(String msg, LoginBean loginBean) {
       // Login info is stored before navigating, so the next screen can read it.
       LoginData.initLoginInfo(loginBean);
        showToast(msg);
        if(toHome) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Finishes in both cases; without toHome the user returns to the screen that opened login.
        LoginActivity.this.finish();
    }
}
