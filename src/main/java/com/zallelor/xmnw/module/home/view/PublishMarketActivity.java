/*
 * Form screen that creates or edits one market entry made of a thumbnail, a name and a content
 * text, then reports RESULT_OK to the caller. The launcher may pass a MarketBean extra; when it is
 * present the fields are prefilled and its MARKET_ID is sent with the request, otherwise null is
 * sent. A picked picture goes through ImgSelUtil, the presenter uploads the chosen local path, and
 * only the URL returned in uploadResult becomes the thumbnail. The toolbar's right menu triggers
 * validation and the publish request, and respPublish closes the screen.
 */
package com.zallelor.xmnw.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishMarketBean;
import com.zallelor.xmnw.module.home.contract.PublishMarketContract;
import com.zallelor.xmnw.module.home.presenter.PublishMarketPresenter;
import com.zallelor.xmnw.module.my.bean.MarketBean;
import com.zallelor.xmnw.util.ImgSelUtil;
import com.zallelor.xmnw.util.ImgUtil;

import java.util.List;

/**
 * 发布/编辑行情(菜市场): 图片、名称、内容; 成功后返回 RESULT_OK
 */
public class PublishMarketActivity extends BaseToolbarActivity implements PublishMarketContract.View {

    /**
     * Request code the caller receives back in onActivityResult; both launchers use the same
     * value, so the caller cannot tell add from edit by code alone.
     */
    private static final int REQ_PUBLISH = 1;

    /**
     * Assigned by PublishMarketActivity_ViewBinding during ButterKnife.bind and nulled by its
     * unbind; package-private so the binding can write them.
     */
    ImageView ivCover;
    EditText etName;
    EditText etContent;

    private PublishMarketPresenter mPresenter;
    /**
     * Null when adding a market.
     */
    private MarketBean editBean;
    /**
     * Server URL of the cover, set only from editBean or from uploadResult; publish refuses to
     * send while it is empty.
     */
    private String thumbnail;

    /**
     * 添加
     */
    public static void toActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PublishMarketActivity.class), REQ_PUBLISH);
    }

    /**
     * 编辑
     */
    public static void toActivity(Activity activity, MarketBean bean) {
        Intent intent = new Intent(activity, PublishMarketActivity.class);
        // onCreate reads this back with getSerializableExtra under the same "bean" key.
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, REQ_PUBLISH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_market);
        // Binding must run before initView, which writes into ivCover, etName and etContent.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mPresenter = new PublishMarketPresenter(this);
        // An absent extra yields null, which selects add mode for initView and publish.
        editBean = (MarketBean) getIntent().getSerializableExtra("bean");
        initView();
    }

    private void initView() {
        if (editBean != null) {
            setTitle("编辑行情");
            // Keeping the existing thumbnail lets an edit be saved without choosing a new picture.
            thumbnail = editBean.getTHUMBNAIL();
            ImgUtil.loadServiceRoundImg(this, thumbnail, ivCover);
            etName.setText(editBean.getNAME());
            etContent.setText(editBean.getCONTENT());
        }
        setRightMenuListener("完成", new RightMenuListener() {
            @Override
            public void onRightMenuClicked() {
                publish();
            }
        });
    }

    @Override
    protected void setToolBarTitle(TextView tvTitle) {
        tvTitle.setText("发布行情");
    }

    /**
     * Called by the binding when the picture is clicked.
     */
    public void onViewClicked() {
        // The selection comes back through onActivityResult under ImgSelUtil.REQ_SEL_PIC.
        ImgSelUtil.choosePic(this, 1);
    }

    private void publish() {
        // Checks run in this order and stop at the first failure, so at most one toast shows; an
        // empty form reports the missing thumbnail first.
        if (TextUtils.isEmpty(thumbnail)) {
            showToast("请选择缩略图");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            showToast("请输入内容");
            return;
        }
        PublishMarketBean bean = new PublishMarketBean();
        bean.setTHUMBNAIL(thumbnail);
        bean.setNAME(etName.getText().toString());
        bean.setCONTENT(etContent.getText().toString());
        // The second argument is null when adding and the existing id when editing; the presenter
        // answers through respPublish.
        mPresenter.reqPublish(bean, editBean != null ? editBean.getMARKET_ID() : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data != null check covers a cancelled or empty return; only the first path in
        // "result" is uploaded.
        if (requestCode == ImgSelUtil.REQ_SEL_PIC && resultCode == RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra("result");
            mPresenter.uploadPic(result.get(0));
        }
    }

    @Override
    public void uploadResult(PicData picData) {
        // The thumbnail changes only here, once the presenter reports an uploaded URL, so the
        // preview always shows the server copy.
        thumbnail = picData.getUrl();
        ImgUtil.loadServiceRoundImg(this, thumbnail, ivCover);
    }

    @Override
    public void respPublish(String result) {
        showToast(result);
        // RESULT_OK lets the launching activity refresh before finish closes this screen.
        setResult(RESULT_OK);
        finish();
    }
}
