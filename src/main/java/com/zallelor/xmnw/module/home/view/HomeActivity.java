/*
 * Hosts the bottom tab bar and swaps fragments inside one container as tabs are tapped. The home,
 * nearby, discovery and my tabs each own a slot of fragments. A slot's fragment is created on the
 * first tap and only shown again after that, while the post tab opens a dialog instead.
 * resetButtonStatus records the last selected tab in index so the selection can be restored when
 * that dialog closes. The activity also shows a loading dialog at start, requests user info on
 * each resume when a user is recorded, and logs out on a local "logout" broadcast.
 */
package com.zallelor.xmnw.module.home.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.roger.catloadinglibrary.CatLoadingView;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.contract.HomeContract;
import com.zallelor.xmnw.module.home.presenter.HomePresenter;
import com.zallelor.xmnw.module.login.view.LoginActivity;
import com.zallelor.xmnw.module.my.bean.UserInfoBean;

import java.util.List;

public class HomeActivity extends BaseActivity implements HomeContract.View{

    LinearLayout llTabHome;
    LinearLayout llTabNear;
    LinearLayout llTabPost;
    LinearLayout llTabDiscovery;
    LinearLayout llTabMy;
    private long currentBackPressedTime = 0;//返回键计时
    /**
     * Slots by tab position: 0 home, 1 nearby, 3 discovery, 4 my; slot 2 stays empty because the
     * post tab uses a dialog.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * Position of the tab that was selected before the latest reset, read when the publish dialog
     * closes.
     */
    private int index;//主Fragment状态记录
    private PublishFragmentDialog publishDialog;

    /**
     * Static reference to the running activity, set in onCreate.
     */
    public static Activity instance;
    private BroadcastReceiver receiver;
    private HomePresenter mPresenter;//首页逻辑操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Fills the tab fields and click listeners through HomeActivity_ViewBinding; this must
        // come before performClick below, which needs llTabHome.
        ButterKnife.bind(this);
        registerLocalBroadcast();
        instance = this;
        mPresenter = new HomePresenter(this);
        // Runs onViewClick for the home tab so the home fragment is added and selected at launch.
        llTabHome.performClick();
        initLoadingView();//加载页
    }

    private void registerLocalBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LoginData.logout();
            }
        };
        // Registered here and unregistered in onDestroy; only intents with the action "logout"
        // sent through LocalBroadcastManager reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("logout"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        LoginData.isLogin();
        // User info is requested only when a user is recorded; respUserInfo is the view callback
        // that stores the result in LoginData.
        if (LoginData.user != null) {
            mPresenter.reqUserInfo(LoginData.user.getUsername(), LoginData.getAccessToken());
        }
    }

    private CatLoadingView catLoadingView;

    private void initLoadingView() {
        catLoadingView = new CatLoadingView();
        catLoadingView.show(getSupportFragmentManager(), "");
        // Hides the loading dialog after 2500 ms, posting through a view so the code runs on the
        // main thread.
        llTabHome.postDelayed(new Runnable() {
            @Override
            public void run() {
                //界面可能已保存状态或已销毁
                if (!isDestroyed()) {
                    // State-loss dismissal avoids the exception a normal dismiss throws once the
                    // activity has saved its state.
                    catLoadingView.dismissAllowingStateLoss();
                }
            }
        }, 2500);
    }

    @Override
    public void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen so going back from login does not return to it.
        finish();
    }

    @Override
    public void doOperate() {
        showToast("操作");
    }

    @Override
    public void respUserInfo(final UserInfoBean userInfoBean) {
        LoginData.userInfoBean = userInfoBean;
        Log.e("信息", userInfoBean.toString());
    }

    public void onViewClick(View view) {
        FragmentTransaction transaction;
        switch (view.getId()) {
            case R.id.ll_tab_home://TabHomeFragment
                transaction = getSupportFragmentManager().beginTransaction();
                // Hides every fragment the manager holds and clears all tab selection before
                // showing the chosen one.
                hideAllFragment(transaction);
                if (fragments[0] == null) {
                    fragments[0] = TabHomeFragment.newInstance();
                    transaction.add(R.id.frame_layout, fragments[0]).commit();
                } else {
                    transaction.show(fragments[0]).commit();
                }
                llTabHome.setSelected(true);
                break;
            case R.id.ll_tab_nearby://TabNearFragment
                transaction = getSupportFragmentManager().beginTransaction();
                hideAllFragment(transaction);
                if (fragments[1] == null) {
                    fragments[1] = TabNearFragment.newInstance();
                    transaction.add(R.id.frame_layout, fragments[1]).commit();
                } else {
                    transaction.show(fragments[1]).commit();
                }
                llTabNear.setSelected(true);
                break;
            case R.id.ll_tab_post:
                // Post does not switch fragments: resetButtonStatus stores the previously selected
                // tab in index, then post stays marked selected while the dialog is up.
                showPublishFragment();
                resetButtonStatus();
                llTabPost.setSelected(true);
                break;
            case R.id.ll_tab_discovery://TabFindFragment
                transaction = getSupportFragmentManager().beginTransaction();
                hideAllFragment(transaction);
                if (fragments[3] == null) {
                    fragments[3] = TabFindFragment.newInstance();
                    transaction.add(R.id.frame_layout, fragments[3]).commit();
                } else {
                    transaction.show(fragments[3]).commit();
                }
                llTabDiscovery.setSelected(true);
                break;
            case R.id.ll_tab_my:
                // The my tab needs a login; otherwise the login screen opens on top and the
                // current tab and fragment stay as they were.
                if (LoginData.isLogin()) {
                    transaction = getSupportFragmentManager().beginTransaction();
                    hideAllFragment(transaction);
                    if (fragments[4] == null) {
                        fragments[4] = TabMyFragment.newInstance();
                        transaction.add(R.id.frame_layout, fragments[4]).commit();
                    } else {
                        transaction.show(fragments[4]).commit();
                    }
                    llTabMy.setSelected(true);
                } else {
                    showToast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    // 隐藏所有Fragment
    private void hideAllFragment(FragmentTransaction transaction) {
        List<Fragment> addedFragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : addedFragments) {
            transaction.hide(fragment);
        }
        resetButtonStatus();
    }

    /**
     * Clears selection on all five tabs, first setting index to the position of a selected one. If
     * no tab is selected index keeps its value, and if several are, the last one checked wins. For
     * example, with nearby selected, index becomes 1.
     */
    private void resetButtonStatus() {
        if (llTabHome.isSelected()) {
            index = 0;
        }
        //去掉选中状态
        llTabHome.setSelected(false);

        if (llTabNear.isSelected()) {
            index = 1;
        }
        //去掉选中状态
        llTabNear.setSelected(false);

        if (llTabPost.isSelected()) {
            index = 2;
        }
        //去掉选中状态
        llTabPost.setSelected(false);

        if (llTabDiscovery.isSelected()) {
            index = 3;
        }
        //去掉选中状态
        llTabDiscovery.setSelected(false);

        if (llTabMy.isSelected()) {
            index = 4;
        }
        //去掉选中状态
        llTabMy.setSelected(false);
    }

    private void showPublishFragment() {
        if (publishDialog == null) {
            publishDialog = PublishFragmentDialog.newInstance();
        }
        // The same dialog instance is reused, and the dismiss listener is set again on each
        // opening.
        publishDialog.show(getSupportFragmentManager(), "publish");
        publishDialog.setDismissListener(new PublishFragmentDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // Copied before resetButtonStatus, which would overwrite index with 2 because post
                // is still selected. For example, when the dialog is opened from nearby, lastIndex
                // is 1 and nearby is selected again.
                int lastIndex = index;
                resetButtonStatus();
                switch (lastIndex) {
                    case 0:
                        llTabHome.setSelected(true);
                        break;
                    case 1:
                        llTabNear.setSelected(true);
                        break;
                    case 2:
                        llTabPost.setSelected(true);
                        break;
                    case 3:
                        llTabDiscovery.setSelected(true);
                        break;
                    case 4:
                        llTabMy.setSelected(true);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the recorded one only warns and records the time; a
        // second press within 2000 ms sends the app to the home screen. The time starts at 0, so
        // the first press always warns. For example, presses at 10000 and 11500 ms differ by 1500,
        // so the second one leaves.
        if (System.currentTimeMillis() - currentBackPressedTime > 2 * 1000) {
            currentBackPressedTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                // Moves the task to the background instead of finishing; if the home intent cannot
                // start, the activity finishes instead.
                startActivity(i);
            } catch (Exception ex) {
                this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
