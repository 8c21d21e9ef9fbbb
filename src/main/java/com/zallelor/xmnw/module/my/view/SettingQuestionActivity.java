/*
 * Question list screen: after setting up the layout and the status bar it asks
 * SettingQuestionPresenter for the questions, and the presenter hands the list back through
 * initView. Each entry becomes one inflated row with a title and content, appended to
 * containerView in list order.
 */
package com.zallelor.xmnw.module.my.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.my.bean.SettingQuestionBean;
import com.zallelor.xmnw.module.my.contract.SettingQuestionContract;
import com.zallelor.xmnw.module.my.presenter.SettingQuestionPresenter;

import java.util.List;

public class SettingQuestionActivity extends BaseToolbarActivity implements SettingQuestionContract.View {
    LinearLayout containerView;

    private SettingQuestionPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_question);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mPresenter = new SettingQuestionPresenter(this);
        // Rows only appear once the presenter calls initView back.
        mPresenter.getQuestions();
    }

    @Override
    protected void setToolBarTitle(TextView mTvTitle) {
        mTvTitle.setText("常见问题");
    }

    @Override
    public void initView(List<SettingQuestionBean> beans) {
        for (SettingQuestionBean bean : beans) {
            // With a null parent and attach set to false, the item root's layout params are not
            // applied, so addView falls back to the LinearLayout's default params.
            View view = LayoutInflater.from(this).inflate(R.layout.item_setting_question, null, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvTitle.setText(bean.getNAME());
            // The title comes from getNAME and the content from getP_BM.
            tvContent.setText(bean.getP_BM());
            containerView.addView(view);
        }
    }

}
