/*
 * Form screen that creates or edits one data row of a market: thumbnail, name, rank, price, high
 * price, low price, deal and a date picked in a dialog. The launcher passes the market id and
 * name, which are copied unchanged into every request, plus an optional MarketDataBean whose
 * presence prefills the form and whose MARKETDATA_ID goes to the presenter. A chosen picture is
 * uploaded by the presenter and its returned URL becomes the thumbnail; publish validates the
 * fields, builds a PublishMarketDataBean and sends it. On a successful response the screen returns
 * RESULT_OK and closes.
 */
package com.zallelor.xmnw.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishMarketDataBean;
import com.zallelor.xmnw.module.home.contract.PublishMarketDataContract;
import com.zallelor.xmnw.module.home.presenter.PublishMarketDataPresenter;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;
import com.zallelor.xmnw.util.ImgSelUtil;
import com.zallelor.xmnw.util.ImgUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布/编辑菜市数据; 成功后返回 RESULT_OK, 列表随之刷新
 */
public class PublishMarketDataActivity extends BaseToolbarActivity implements PublishMarketDataContract.View {

    /**
     * Request code returned to the launching activity; add and edit share it.
     */
    private static final int REQ_PUBLISH = 1;

    ImageView ivCover;
    EditText etName;
    EditText etRank;
    EditText etPrice;
    EditText etHighPrice;
    EditText etLowPrice;
    EditText etDeal;
    TextView tvTime;

    private PublishMarketDataPresenter mPresenter;
    /**
     * Read from the intent in onCreate; getStringExtra gives null if the caller left one out, and
     * that null is sent as is.
     */
    private String marketId;
    private String marketName;
    /**
     * Null when adding a row.
     */
    private MarketDataBean editBean;
    private String thumbnail;

    /**
     * 添加
     */
    public static void toActivity(Activity activity, String marketId, String marketName) {
        // Passing a null bean stores a null extra, which onCreate reads back as null, so add and
        // edit share one launch path.
        toActivity(activity, marketId, marketName, null);
    }

    /**
     * 编辑
     */
    public static void toActivity(Activity activity, String marketId, String marketName, MarketDataBean bean) {
        Intent intent = new Intent(activity, PublishMarketDataActivity.class);
        intent.putExtra("marketId", marketId);
        intent.putExtra("marketName", marketName);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, REQ_PUBLISH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_market_data);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mPresenter = new PublishMarketDataPresenter(this);
        marketId = getIntent().getStringExtra("marketId");
        marketName = getIntent().getStringExtra("marketName");
        // Null here selects add mode in initView and a null id in publish.
        editBean = (MarketDataBean) getIntent().getSerializableExtra("bean");
        initView();
    }

    private void initView() {
        if (editBean != null) {
            setTitle("编辑数据");
            thumbnail = editBean.getTHUMBNAIL();
            ImgUtil.loadServiceRoundImg(this, thumbnail, ivCover);
            etName.setText(editBean.getPRNAME());
            etRank.setText(editBean.getPRANK());
            etPrice.setText(editBean.getPRICE());
            etHighPrice.setText(editBean.getHPRICE());
            etLowPrice.setText(editBean.getLPRICE());
            etDeal.setText(editBean.getPDEAL());
            // The stored time text is shown unchanged, so saving without reopening the picker
            // resends the same string.
            tvTime.setText(editBean.getPTIME());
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
        tvTitle.setText("发布数据");
    }

    /**
     * Shared click handler for the cover and the time view; the binding wires both here and the
     * switch dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                ImgSelUtil.choosePic(this, 1);
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
        }
    }

    private void showTimeDialog() {
        // Only the year, month and day columns of the picker are enabled; the picked Date is
        // formatted with TimeUtils.date2String's default pattern into tvTime.
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(TimeUtils.date2String(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        // The picker always opens on today's date, even when tvTime already holds a value.
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }

    private void publish() {
        // Text fields are checked before the thumbnail, the reverse of the order in
        // PublishMarketActivity.
        if (isEmpty(etName, etRank, etPrice, etHighPrice, etLowPrice, etDeal, tvTime)) {
            return;
        }
        if (TextUtils.isEmpty(thumbnail)) {
            showToast("请选择缩略图");
            return;
        }
        PublishMarketDataBean bean = new PublishMarketDataBean();
        // marketId and marketName come straight from the launch intent and are sent both when
        // adding and when editing.
        bean.setMARKET_ID(marketId);
        bean.setMARKET_NAME(marketName);
        bean.setTHUMBNAIL(thumbnail);
        bean.setPRNAME(etName.getText().toString());
        bean.setPRANK(etRank.getText().toString());
        bean.setPRICE(etPrice.getText().toString());
        bean.setHPRICE(etHighPrice.getText().toString());
        bean.setLPRICE(etLowPrice.getText().toString());
        bean.setPDEAL(etDeal.getText().toString());
        bean.setPTIME(tvTime.getText().toString());
        // Null id when adding, the row's existing id when editing; the presenter replies through
        // respPublish.
        mPresenter.reqPublish(bean, editBean != null ? editBean.getMARKETDATA_ID() : null);
    }

    /**
     * Checks in order and toasts the hint of the first empty field.
     */
    private boolean isEmpty(TextView... fields) {
        // Each field needs a hint, since getHint() returns null for a view without one. Example:
        // with name and rank filled but price empty, the loop stops at etPrice, toasts its hint
        // and returns true, and later empty fields are not reported.
        for (TextView field : fields) {
            if (TextUtils.isEmpty(field.getText())) {
                showToast(field.getHint().toString());
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and a null intent; only the first selected path is uploaded.
        if (requestCode == ImgSelUtil.REQ_SEL_PIC && resultCode == RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra("result");
            mPresenter.uploadPic(result.get(0));
        }
    }

    @Override
    public void uploadResult(PicData picData) {
        // The thumbnail is replaced only once the presenter reports an uploaded URL.
        thumbnail = picData.getUrl();
        ImgUtil.loadServiceRoundImg(this, thumbnail, ivCover);
    }

    @Override
    public void respPublish(String result) {
        showToast(result);
        // RESULT_OK tells the caller's list to refresh.
        setResult(RESULT_OK);
        finish();
    }
}
