/*
 * Screen for adding a new word or renaming an existing one, chosen by whether a SensitiveBean
 * arrived in the intent under "bean". The toolbar's right menu item reads the text field and asks
 * SensitiveEditPresenter either to edit by the bean's id or to add under the current access token.
 * The presenter answers through respAdd or respEdit, and each of them shows the returned message,
 * sets RESULT_OK and closes the screen.
 */
package com.zallelor.xmnw.module.my.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.SensitiveBean;
import com.zallelor.xmnw.module.my.contract.SensitiveEditContract;
import com.zallelor.xmnw.module.my.presenter.SensitiveEditPresenter;

public class SensitiveEditActivity extends BaseToolbarActivity implements SensitiveEditContract.View {
    EditText etName;

    private SensitiveEditPresenter mPresenter;
    private SensitiveBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensitive_edit);
        // Binding has to run before initView, which reads etName.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mPresenter = new SensitiveEditPresenter(this);
        // Stays null when no "bean" extra was passed, which puts the screen in add mode.
        mBean = (SensitiveBean) getIntent().getSerializableExtra("bean");
        initView();
    }

    private void initView() {
        if (mBean != null) {
            etName.setText(mBean.getNAME());
        }
        setRightMenuListener("完成", new RightMenuListener() {
            @Override
            public void onRightMenuClicked() {
                String name = etName.getText().toString();
                // Empty input shows a prompt and sends no request; text made only of spaces is not
                // empty and goes through.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入词汇名称");
                    return;
                }
                if (mBean != null) {
                    // Edit mode sends the stored id with the new name, while add mode has no id
                    // and sends the access token instead.
                    mPresenter.reqEdit(mBean.getFUCKWORDS_ID(), name);
                } else {
                    mPresenter.reqAdd(LoginData.getAccessToken(), name);
                }
            }
        });
    }

    @Override
    protected void setToolBarTitle(TextView mTvTitle) {
        mTvTitle.setText(R.string.title_sensitive);
    }

    @Override
    public void respAdd(String msg) {
        showToast(msg);
        // RESULT_OK lets the launching screen see that the save succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void respEdit(String msg) {
        showToast(msg);
        setResult(RESULT_OK);
        finish();
    }

}
