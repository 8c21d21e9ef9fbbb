/*
 * Creates or edits one listing of the tours, food or hotel kind, chosen by the "type" extra; a
 * "bean" extra switches the screen into edit mode and prefills every field from it. onCreate sets
 * the item id, adds input filters to price and discount, and asks the presenter for areas. The
 * presenter answers through the View callbacks, which fill the area and street lists, set the
 * selections and show uploaded images. Pictures are uploaded as soon as they are picked, tagged
 * with objId, and publish() reads the stored thumbnail and selections, checks the form and hands a
 * PublishTypeBean to the presenter with the status code of the clicked button.
 */
package com.zallelor.xmnw.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.bean.AreaData;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishTypeBean;
import com.zallelor.xmnw.module.home.bean.RejectReason;
import com.zallelor.xmnw.module.home.contract.PublishTypeContract;
import com.zallelor.xmnw.module.home.presenter.PublishTypePresenter;
import com.zallelor.xmnw.module.my.bean.TypeBean;
import com.zallelor.xmnw.util.ImgSelUtil;
import com.zallelor.xmnw.util.ImgUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PublishTypeActivity extends BaseToolbarActivity implements PublishTypeContract.View {


    /**
     * mType holds one of these three values, and publish() maps them to the type strings "tours",
     * "food" and "hotel".
     */
    public static final int TYPE_TOURS = 1;
    public static final int TYPE_FOOD = 2;
    public static final int TYPE_HOTEL = 3;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.et_open_time)
    TextView etOpenTime;
    @BindView(R.id.et_map_address)
    EditText etMapAddress;
    @BindView(R.id.et_link_man)
    EditText etLinkMan;
    @BindView(R.id.et_link_tel)
    EditText etLinkTel;
    @BindView(R.id.ll_carousel)
    LinearLayout llCarousel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_hot)
    AppCompatRatingBar etHot;
    @BindView(R.id.tv_is_recommend)
    TextView tvIsRecommend;
    @BindView(R.id.tv_is_hot)
    TextView tvIsHot;
    @BindView(R.id.tv_is_spec)
    TextView tvIsSpec;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_unpub)
    Button btnUnpub;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tour_recommend)
    View tourRecommend;
    @BindView(R.id.tour_hot)
    View tourHot;
    @BindView(R.id.tour_feature)
    View tourFeature;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    private List<AreaData> areaDataList;
    private List<AreaData> streetDataList;
    /**
     * Records which picker was opened: 1 for the cover, 2 for the carousel. onActivityResult reads
     * it because both pickers return with the same request code.
     */
    private int picTag;

    private PublishTypePresenter mPresenter;
    /**
     * Set either from the uploaded cover or, in edit mode, from the bean's thumbnail URL with an
     * empty id. publish() refuses to send while it is null and only reads its URL.
     */
    private PicData thumbnailData;
    /**
     * Maps each uploaded carousel picture's id to its URL. It is created on the first carousel
     * upload, and deleteResult removes entries from it.
     */
    private Map<String, String> carouselMap;
    /**
     * Sent as the listing id and passed with every upload. A new item gets a random id, and edit
     * mode replaces it with the bean's id.
     */
    private String objId;
    private int mType;
    /**
     * When null the screen creates a new item; otherwise it edits this bean, and publish() sends
     * the edit flag as true.
     */
    private TypeBean editBean;
    private String itemStatus;

    public static void toActivity(Activity context, int type) {
        Intent intent = new Intent(context, PublishTypeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode. The status string decides which action buttons stay visible
     * when LoginData.type is 0.
     */
    public static void toActivity(Activity context, TypeBean bean, int type, String status) {
        Intent intent = new Intent(context, PublishTypeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_type);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        // A random UUID with its dashes removed, so it is 32 hex characters. It must be set before
        // initView, which overwrites it in edit mode.
        this.objId = UUID.randomUUID().toString().replace("-", "");
        initView();
        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //最多保留两位小数
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s.delete(s.toString().indexOf(".") + 2 + 1, s.length());
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor goes after the dot, at index 2.
                if (s.toString().trim().equals(".")) {
                    s.insert(0, "0");
                    etPrice.setText(s);
                    etPrice.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" fails that test and is cut
                // back to "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                        return;
                    }
                }
            }
        });
        etDiscount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field must return here, because the parse below would throw on an
                // empty string.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The discount follows the same leading-zero rule as the price. Outside that
                // branch the text is read as a decimal, and anything above 10 is clamped to "10".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etDiscount.setText(s.subSequence(0, 1));
                        etDiscount.setSelection(1);
                        return;
                    }
                } else if (Double.parseDouble(s.toString()) > 10) {
                    etDiscount.setText("10");
                    etDiscount.setSelection(2);
                }
            }
        });

        // The presenter is created after initView because initView never calls it. The area
        // request goes out at once, and respArea then restores the county in edit mode.
        mPresenter = new PublishTypePresenter(this);
        mPresenter.reqArea();

    }

    private void initView() {
        // Defaults to TYPE_TOURS when no type extra is given. Any other value leaves the title
        // unchanged and makes publish() send a null type.
        mType = getIntent().getIntExtra("type", TYPE_TOURS);
        editBean = (TypeBean) getIntent().getSerializableExtra("bean");
        itemStatus = getIntent().getStringExtra("status");
        TextView tvTitle = mToolbar.findViewById(R.id.tv_title);
        if (mType == TYPE_TOURS) {
            if (editBean != null)
                tvTitle.setText("编辑景点");
            else
                tvTitle.setText("发布景点");
        } else if (mType == TYPE_FOOD) {
            if (editBean != null)
                tvTitle.setText("编辑美食");
            else
                tvTitle.setText("发布美食");
            // Food and hotel listings hide the recommend, hot and feature rows. publish() still
            // reads their toggles and sends them.
            tourRecommend.setVisibility(View.GONE);
            tourHot.setVisibility(View.GONE);
            tourFeature.setVisibility(View.GONE);
        } else if (mType == TYPE_HOTEL) {
            if (editBean != null)
                tvTitle.setText("编辑民宿");
            else
                tvTitle.setText("发布民宿");
            tourRecommend.setVisibility(View.GONE);
            tourHot.setVisibility(View.GONE);
            tourFeature.setVisibility(View.GONE);
        }
        // When LoginData.type is not 0, only the submit button stays, and it sends status 3. When
        // it is 0, a new item keeps only the publish button, which sends 1, and an edited item
        // keeps buttons according to its current status.
        if (LoginData.type == 0) {
            if (editBean != null) {
                //根据当前状态调整按钮
                switch (itemStatus) {
                    // Status "3" leaves the reject and publish buttons. Status "0" leaves only the
                    // unpublish button, now labelled save, so saving keeps status 0. Status "1"
                    // keeps publish (relabelled save) and unpublish. Status "4" hides all four,
                    // and any other status shows all four.
                    case "3":
                        btnSubmit.setVisibility(View.GONE);
                        btnUnpub.setVisibility(View.GONE);
                        break;
                    case "0":
                        btnSubmit.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        btnUnpub.setText("保存");
                        break;
                    case "1":
                        btnPublish.setText("保存");
                        btnRefuse.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                        break;
                    case "4":
                        btnSubmit.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        btnUnpub.setVisibility(View.GONE);
                        btnPublish.setVisibility(View.GONE);
                }
            } else {
                btnSubmit.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                btnUnpub.setVisibility(View.GONE);
            }
        } else {
            btnRefuse.setVisibility(View.GONE);
            btnPublish.setVisibility(View.GONE);
            btnUnpub.setVisibility(View.GONE);
        }
        if (editBean != null) {
            etName.setText(editBean.getName());
            etIntro.setText(editBean.getIntro());
            ImgUtil.loadServerImg(this, editBean.getThumbnail(), ivCover);
            thumbnailData = new PicData("",editBean.getThumbnail());
            etKeywords.setText(editBean.getKeywords());
            etPrice.setText(editBean.getPrice());
            etDiscount.setText(editBean.getDiscount());
            etOpenTime.setText(editBean.getOpenTime());
            etLinkMan.setText(editBean.getLinkMan());
            etLinkTel.setText(editBean.getLinkTel());
            // A hot value that is not an integer, null included, falls back to a rating of 5.
            try {
                int hot = Integer.parseInt(editBean.getHot());
                etHot.setRating(hot);
            } catch (Exception e) {
                etHot.setRating(5);
            }
            tvIsRecommend.setText(editBean.getIsRecommend() == 1 ? "是" : "否");
            tvIsHot.setText(editBean.getIsHot() == 1 ? "是" : "否");
            tvIsSpec.setText(editBean.getIsSpec() == 1 ? "是" : "否");
            tvArea.setText(editBean.getCounty());
            tvStreet.setText(editBean.getStreet());
            etMapAddress.setText(editBean.getArea());
            // The remark fills the content box first, and a non-null content then replaces it.
            etContent.setText(editBean.getRemark());
            if (editBean.getContent() != null) {
                etContent.setText(editBean.getContent());
            }
            objId = editBean.getId();
            // These placeholders carry only the county code and the street name, so publish()
            // passes its area checks even before the lists arrive. respArea and respStreet swap in
            // the real list entries when they find a match.
            selectAreaData = new AreaData();
            selectAreaData.setBIANMA(editBean.getCounty());
            selectStreetData = new AreaData();
            selectStreetData.setNAME(editBean.getStreet());
        }
    }

    @Override
    protected void setToolBarTitle(TextView mTitle) {
        mTitle.setText("发布");
    }

    @OnClick({R.id.tv_area, R.id.tv_street, R.id.iv_cover, R.id.iv_add_pic, R.id.et_open_time, R.id.tv_is_recommend, R.id.tv_is_hot,
            R.id.tv_is_spec, R.id.btn_unpub, R.id.btn_refuse, R.id.btn_publish, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Each click is handled on its own case; the four action buttons differ only in the status
        // code they pass to publish().
        switch (view.getId()) {
            case R.id.iv_cover:
                picTag = 1;
                // Passes a picture count of 1 for the cover and 9 for the carousel. The result
                // comes back in onActivityResult.
                ImgSelUtil.choosePic(this, 1);
                break;
            case R.id.iv_add_pic:
                picTag = 2;
                ImgSelUtil.choosePic(this, 9);
                break;
            case R.id.et_open_time:
                TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        etOpenTime.setText(TimeUtils.date2String(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pickerView.setDate(Calendar.getInstance());
                pickerView.show();
                break;
            case R.id.tv_is_recommend:
                // Each tap flips the label between "是" and "否". publish() sends "1" for "是" and
                // "0" for any other text.
                tvIsRecommend.setText(tvIsRecommend.getText().toString().equals("是") ? "否" : "是");
                break;
            case R.id.tv_is_hot:
                tvIsHot.setText(tvIsHot.getText().toString().equals("是") ? "否" : "是");
                break;
            case R.id.tv_is_spec:
                tvIsSpec.setText(tvIsSpec.getText().toString().equals("是") ? "否" : "是");
                break;
            case R.id.tv_area:
                showAreaDialog();
                break;
            case R.id.tv_street:
                showStreetDialog();
                break;
            case R.id.btn_unpub://保存/未发布
                publish(0);
                break;
            case R.id.btn_refuse://驳回
                publish(4);
                break;
            case R.id.btn_publish://发布/保存
                publish(1);
                break;
            case R.id.btn_submit://提交
                publish(3);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows a toast and returns without
     * sending anything. The price is parsed here, and a value of zero or less is rejected, so "0"
     * or "0." counts as missing.
     */
    private void publish(int status) {
        String name = etName.getText().toString();
        String intro = etIntro.getText().toString();
        String price = etPrice.getText().toString();
        String keywords = etKeywords.getText().toString();
        String discount = etDiscount.getText().toString();
        String linkMan = etLinkMan.getText().toString();
        String linkTel = etLinkTel.getText().toString();
        String address = etMapAddress.getText().toString();
        String openTime = etOpenTime.getText().toString();
        // The rating is sent as a whole number like "4", as initView reads it back. That text is
        // never empty, so the emptiness check below can never fire.
        String hot = String.valueOf((int) etHot.getRating());
        String isRecommend = tvIsRecommend.getText().toString().equals("是") ? "1" : "0";
        String isHot = tvIsHot.getText().toString().equals("是") ? "1" : "0";
        String isSpec = tvIsSpec.getText().toString().equals("是") ? "1" : "0";
        String content = etContent.getText().toString();
        if (selectAreaData == null) {
            showToast("请选择区域");
            return;
        }
        if (selectStreetData == null) {
            showToast("请选择镇");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            showToast("请输入商品简介");
            return;
        }
        if (TextUtils.isEmpty(price) || Double.parseDouble(price) <= 0) {
            showToast("请输入正确的价格");
            return;
        }
        if (TextUtils.isEmpty(hot)) {
            showToast("请输入热度");
            return;
        }
        if (thumbnailData == null) {
            showToast("请添加缩略图");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            showToast("请填写内容");
            return;
        }
        PublishTypeBean typeBean = new PublishTypeBean();
        typeBean.setId(objId);
        typeBean.setName(name);
        typeBean.setThumbnail(thumbnailData.getUrl());
        typeBean.setKeywords(keywords);
        typeBean.setPrice(price);
        typeBean.setDiscount(discount);
        typeBean.setOpenTime(openTime);
        typeBean.setLinkMan(linkMan);
        typeBean.setLinkTel(linkTel);
        typeBean.setIntro(intro);
        typeBean.setHot(hot);
        typeBean.setIsRecommend(isRecommend);
        typeBean.setIsHot(isHot);
        typeBean.setIsSpec(isSpec);
        // The county is sent as the area's BIANMA code and the street as its NAME. respArea and
        // respStreet match them back the same way.
        typeBean.setCounty(selectAreaData.getBIANMA());
        typeBean.setStreet(selectStreetData.getNAME());
        typeBean.setArea(address);
        typeBean.setContent(content);

        String type = null;
        switch (mType) {
            case TYPE_TOURS:
                type = "tours";
                break;
            case TYPE_FOOD:
                type = "food";
                break;
            case TYPE_HOTEL:
                type = "hotel";
                break;
        }
        // Only the edit flag differs between a new item and an edited one. The presenter answers
        // through respPublish.
        if (editBean == null) {
            mPresenter.publish(typeBean, type, false, status, "不通过");
        } else {
            mPresenter.publish(typeBean, type, true, status, "不通过");
        }
    }

    private AreaData selectAreaData;
    private AreaData selectStreetData;

    /**
     * The street list is filled by respStreet; until it has answered the dialog only asks to wait.
     */
    private void showStreetDialog() {
        // Streets depend on the chosen area, so an area must be picked first.
        if (selectAreaData == null) {
            showToast("请先选择区域");
            return;
        }
        if (streetDataList == null) {
            showToast("镇街加载中，请稍后");
            return;
        }
        // Dialog rows follow the list order, so the index of the chosen row picks the same entry
        // from streetDataList.
        String[] strings = new String[streetDataList.size()];
        for (int i = 0; i < streetDataList.size(); i++) {
            strings[i] = streetDataList.get(i).getNAME();
        }
        new MaterialDialog.Builder(PublishTypeActivity.this)
                .title("请选择镇街")
                .items(strings)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        selectStreetData = streetDataList.get(which);
                        tvStreet.setText(text);
                    }
                }).build().show();
    }

    /**
     * Until the area request has answered, areaDataList is null and the dialog only asks to wait.
     */
    private void showAreaDialog() {
        if (areaDataList == null) {
            showToast("区域加载中，请稍后");
            return;
        }
        String[] strings = new String[areaDataList.size()];
        for (int i = 0; i < areaDataList.size(); i++) {
            strings[i] = areaDataList.get(i).getNAME();
        }
        new MaterialDialog.Builder(PublishTypeActivity.this)
                .title("请选择区域")
                .items(strings)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        selectAreaData = areaDataList.get(which);
                        tvArea.setText(text);
                        // A new area makes the old street invalid, so the street is cleared and
                        // the list for the new area is requested. In edit mode, respStreet then
                        // selects a street with the bean's street name again if the new list has
                        // one.
                        selectStreetData = null;
                        tvStreet.setText("");
                        mPresenter.reqStreet(selectAreaData.getBIANMA());
                    }
                }).build().show();

    }

    private void showTimeDialog() {
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                etOpenTime.setText(TimeUtils.date2String(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancelled picks, are ignored here.
        if (requestCode == ImgSelUtil.REQ_SEL_PIC && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> paths = data.getStringArrayListExtra("result");
                if (picTag == 1) {
                    // The cover takes only the first returned path.
                    String path = paths.get(0);
                    mPresenter.uploadPic(path, objId, 1);
                } else if (picTag == 2) {
                    // Each picked path is uploaded in its own call, and every upload comes back
                    // separately through uploadResult with type 2.
                    for (String path : paths) {
                        mPresenter.uploadPic(path, objId, 2);
                    }
                }
            }
        }
    }

    private void addCarousel(PicData picData) {
        // Each thumbnail is a square of the ic_size_lxx dimension with a right margin, added to
        // the end of the row.
        int size = (int) getResources().getDimension(R.dimen.ic_size_lxx);
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = (int) getResources().getDimension(R.dimen.common_margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImgUtil.loadServerImg(this, picData.getUrl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(PublishTypeActivity.this)
                        .title("移除")
                        .content("移除这张图片？")
                        .negativeText("取消")
                        .positiveText("移除")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The clicked view is passed along so that deleteResult can remove
                                // that exact thumbnail once the server has confirmed the deletion.
                                mPresenter.deletePic(picData.getId(), (ImageView) v);
                            }
                        }).build().show();
            }
        });
        llCarousel.addView(imageView);
    }


    /**
     * In edit mode the county is matched by BIANMA here and the street in respStreet by name, as
     * publish() sends them. If several entries match, each match triggers its own street request.
     */
    @Override
    public void respArea(List<AreaData> dataList) {
        // Storing the list lets showAreaDialog open it. It is needed again even when editBean is
        // null.
        this.areaDataList = dataList;
        if (editBean != null) {
            for (AreaData areaData : areaDataList) {
                // getBIANMA() on a list entry throws if that entry has no code.
                if (areaData.getBIANMA().equals(editBean.getCounty())) {
                    this.selectAreaData = areaData;
                    tvArea.setText(areaData.getNAME());
                    mPresenter.reqStreet(selectAreaData.getBIANMA());
                }
            }
        }
    }

    @Override
    public void respStreet(List<AreaData> dataList) {
        // The edit-mode match below runs on every street list that arrives, including lists asked
        // for after the user changes the area. If no name matches, the placeholder from initView
        // stays selected.
        this.streetDataList = dataList;
        if (editBean != null) {
            for (AreaData areaData : streetDataList) {
                if (areaData.getNAME().equals(editBean.getStreet())) {
                    this.selectStreetData = areaData;
                    tvStreet.setText(areaData.getNAME());
                }
            }
        }
    }

    @Override
    public void uploadResult(PicData picData, int picType) {
        // Type 1 replaces the cover. Any other type adds a carousel thumbnail, so several uploads
        // add several thumbnails in the order they arrive.
        if (picType == 1) {//缩略图
            thumbnailData = picData;
            ImgUtil.loadServerImg(this, thumbnailData.getUrl(), ivCover);
        } else {//轮播图
            if (carouselMap == null)
                carouselMap = new HashMap<>();
            carouselMap.put(picData.getId(), picData.getUrl());
            addCarousel(picData);
        }
    }

    @Override
    public void respPublish(String msg) {
        // Closing the screen after the presenter's reply makes a successful publish end the flow.
        showToast(msg);
        finish();
    }

    @Override
    public void respRejectReasons(List<RejectReason> reasons) {

    }

    @Override
    public void deleteResult(String id, ImageView view) {
        // Removes the thumbnail from the row and its id from the map. Both exist, because delete
        // is only offered on thumbnails that addCarousel built after an upload.
        llCarousel.removeView(view);
        carouselMap.remove(id);
    }

}
