/*
 * Android screen for creating or editing a product listing: it fills a form, loads choice lists
 * through PublishPresenter, uploads pictures, and publishes a PublishBean with a status code
 * chosen by the pressed button. When a GoodsBean arrives in the "bean" extra, the form is
 * pre-filled from it; otherwise only the contact fields come from the logged-in user. The
 * presenter answers through the PublishContract.View callbacks (respData, respArea, respStreet,
 * uploadResult, deleteResult, respPublish, respCompareProducts), which fill the lists and
 * selections that publish() checks. Order matters: objId must be final before any upload, and in
 * edit mode respArea matches the stored county before it requests streets, whose answer then
 * matches the stored street.
 */
package com.zallelor.xmnw.module.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.LogUtils;
import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.bean.AreaData;
import com.zallelor.xmnw.module.home.bean.ChildData;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishBean;
import com.zallelor.xmnw.module.home.bean.PublishSecondTypeModel;
import com.zallelor.xmnw.module.home.bean.RejectReason;
import com.zallelor.xmnw.module.home.bean.SelectData;
import com.zallelor.xmnw.module.home.contract.PublishContract;
import com.zallelor.xmnw.module.home.presenter.PublishPresenter;
import com.zallelor.xmnw.module.my.bean.GoodsBean;
import com.zallelor.xmnw.module.search.bean.PublishCompareEntity;
import com.zallelor.xmnw.util.ImgSelUtil;
import com.zallelor.xmnw.util.ImgUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 发布/编辑农产品
 */
public class PublishActivity extends BaseToolbarActivity implements PublishContract.View {

    /**
     * Each of these four buttons calls publish() with its own status in onViewClicked: publish 1,
     * refuse 4, submit 3, unpub 0. initView hides some of them depending on LoginData.type and the
     * incoming item status.
     */
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_unpub)
    Button btnUnpub;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.tv_price_dw)
    TextView tvPriceDw;
    @BindView(R.id.tv_stock_dw)
    TextView tvStockDw;
    @BindView(R.id.ll_carousel)
    LinearLayout llCarousel;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_map_address)
    EditText etMapAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_link_man)
    EditText etLinkMan;
    @BindView(R.id.et_link_tel)
    EditText etLinkTel;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Set just before the picker opens and read back in onActivityResult, because the picker's
     * result intent does not say which slot asked for pictures.
     */
    private int picTag;//1 缩略图 2 轮播图

    /**
     * Non-null only in edit mode, and that null test is what every method here uses to tell
     * editing from creating.
     */
    private GoodsBean editBean;
    /**
     * Used both as the id of the published bean and as the owner id passed with every uploaded
     * picture, so uploads and publish refer to the same item.
     */
    private String objId;
    private PublishPresenter mPresenter;
    private List<ChildData> typeList;
    /**
     * In edit mode this starts as a placeholder built from the stored type text; respData swaps in
     * the real list entry when one matches.
     */
    private ChildData selectType;
    private PicData thumbnailData;
    /**
     * Maps picture id to its address for every carousel image on screen; filled by initView and
     * uploadResult, shrunk by deleteResult.
     */
    private Map<String, String> carouselMap;
    /**
     * This list and the other choice lists stay null until the presenter answers, and the dialogs
     * treat null as "still loading".
     */
    private List<ChildData> priceList;
    private List<ChildData> stockList;
    private ChildData selectPrice;
    private ChildData selectStock;
    private List<AreaData> areaDataList;
    /**
     * Null until the user picks a county, or until respArea matches the stored county; publish
     * refuses to run while it is null.
     */
    private AreaData selectAreaData;
    private List<AreaData> streetDataList;
    private AreaData selectStreetData;
    /**
     * initView compares it with "0", "1", "3" and "4" to decide which action buttons stay visible.
     */
    private String itemStatus;//传入的状态类型

    @Override
    protected void setToolBarTitle(TextView title) {
        // Overridden for new items only; initView switches the title to the edit text when a bean
        // is passed in.
        title.setText(R.string.title_publish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // A random UUID is 36 characters; removing its four dashes leaves a 32-character hex id
        // for a new item. initView replaces it with the existing id when editing, which is why it
        // is set before initView runs.
        objId = UUID.randomUUID().toString().replace("-", "");

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot: for "12.345" the length is 6 and the dot
                    // sits at index 2, so 6 - 1 - 2 = 3 > 2, and everything from index 5 on is
                    // deleted, leaving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s.delete(s.toString().indexOf(".") + 2 + 1, s.length());
                        // setText fires this watcher again on the shortened text, which now has
                        // two decimals and passes through unchanged.
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor goes to index 2, just after the dot.
                if (s.toString().trim().equals(".")) {
                    s.insert(0, "0");
                    etPrice.setText(s);
                    etPrice.setSelection(2);
                }

                // Stops leading zeros: "05" and "00" are cut back to "0", while "0.5" stays
                // because its second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                        return;
                    }
                }
            }
        });

        etStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the price field, stock has no limit on digits after a dot.
                if (s != null) {
                    // Same leading-zero rule as the price field: "07" is cut back to "0".
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etStock.setText(s.subSequence(0, 1));
                            etStock.setSelection(1);
                            return;
                        }
                    }
                }

            }
        });

        // initView runs before mPresenter exists. It only reads intent data and fills views, and
        // the carousel tap handlers it adds look up mPresenter only when tapped.
        initView();
        mPresenter = new PublishPresenter(this);
        // Type, price-unit and stock-unit lists arrive in respData; until then the type, price and
        // stock dialogs only ask to wait.
        mPresenter.reqData(LoginData.getAccessToken());
        // The county list from this call unlocks the area dialog. In edit mode, respArea also
        // chains the street request for the stored county.
        mPresenter.reqArea();
    }

    private void initView() {
        // Five whole stars, defaulting to full; publish sends the rating as a float string, so
        // five stars become "5.0".
        rbScore.setNumStars(5);
        rbScore.setStepSize(1);
        rbScore.setRating(5);

        // The edit bean and its status both come from intent extras: "bean" and "type".
        editBean = (GoodsBean) getIntent().getSerializableExtra("bean");
        itemStatus = getIntent().getStringExtra("type");
        if (null != editBean) {
            setTitle("编辑农产品");
        }

        // With LoginData.type 0 and an edited item, status "3" leaves refuse and publish; "4"
        // hides all four buttons; "0" leaves unpub, relabelled save, and publish; "1" leaves
        // publish, relabelled save, and unpub; any other status leaves all four. A new item keeps
        // only publish.
        if (LoginData.type == 0) {
            if (editBean != null) {
                // itemStatus comes from the intent extra; switching on a null string throws, so an edit
                // bean must arrive together with a "type" extra when LoginData.type is 0.
                switch (itemStatus) {
                    case "3":
                        btnSubmit.setVisibility(View.GONE);
                        btnUnpub.setVisibility(View.GONE);
                        break;
                    case "4":
                        btnSubmit.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                        btnUnpub.setVisibility(View.GONE);
                        btnPublish.setVisibility(View.GONE);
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
                    default:
                        break;
                }
            } else {
                btnSubmit.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                btnUnpub.setVisibility(View.GONE);
            }
        } else {
            // For any other LoginData.type only the submit button stays, so publish() is always
            // called with status 3.
            btnRefuse.setVisibility(View.GONE);
            btnPublish.setVisibility(View.GONE);
            btnUnpub.setVisibility(View.GONE);
        }

        if (null != editBean) {
            etName.setText(editBean.getName());
            etIntro.setText(editBean.getBriefIntroduction());
            ImgUtil.loadServerImg(this, editBean.getThumbnail(), ivCover);
            // Wraps the stored thumbnail so the thumbnail check in publish passes without a fresh
            // upload.
            thumbnailData = new PicData("", editBean.getThumbnail());
            etPrice.setText(editBean.getPrice() + "");
            tvPriceDw.setText(editBean.getPrice_dw());
            // The price and stock selections start as placeholders holding the stored unit text,
            // so an edited item can be saved without reopening the unit dialogs, since publish
            // sends getName().
            selectPrice = new ChildData(editBean.getPrice_dw());
            etStock.setText(editBean.getStock() + "");
            tvStockDw.setText(editBean.getStock_dw());
            selectStock = new ChildData(editBean.getStock_dw());
            if (null != editBean.getScore()) {
                rbScore.setRating(editBean.getScore());
            }
            selectType = new ChildData(editBean.getType());
            if (TextUtils.isEmpty(editBean.getStartTime())) {
                tvStartTime.setText("");
            } else {
                // Drops the last two characters of the stored time before showing it. publish
                // later parses the shown text with TimeUtils.string2Millis, so what remains must
                // be in a format it accepts.
                String startStr = editBean.getStartTime().substring(0, editBean.getStartTime().length() - 2);
                tvStartTime.setText(startStr);
            }
            if (TextUtils.isEmpty(editBean.getEndTime())) {
                tvEndTime.setText("");
            } else {
                String endStr = editBean.getEndTime().substring(0, editBean.getEndTime().length() - 2);
                tvEndTime.setText(endStr);
            }
            etLinkMan.setText(editBean.getLinkMan());
            etLinkTel.setText(editBean.getLinkTel());
            etWeixin.setText(editBean.getWeixin());
            etQq.setText(editBean.getQq());
            etEmail.setText(editBean.getEmail());

            // Shows the stored county and street values as they are until respArea and respStreet
            // replace them with names. Until those matches happen, selectAreaData and
            // selectStreetData stay null and publish stops at the area check.
            tvArea.setText(editBean.getCounty());
            tvStreet.setText(editBean.getStreet());
            etMapAddress.setText(editBean.getMapAddress());
            if (null != editBean.getContent()) {
                etContent.setText(editBean.getContent());
            }
            // From here on, uploads and publish target the existing item rather than the random id
            // made in onCreate.
            objId = editBean.getId();
            if (null == carouselMap) {
                carouselMap = new HashMap<>();
            }
            // getSlider() is iterated without a null check, so an edit bean must carry a slider
            // list, even an empty one. Each picture is recorded by id and shown.
            for (int i = 0; i < editBean.getSlider().size(); i++) {
                PicData pic = editBean.getSlider().get(i);
                carouselMap.put(pic.getId(), pic.getSrc());
                addCarousel(pic);
            }
        } else {
            // A new item pre-fills contact name and phone from the logged-in user, when one is
            // loaded.
            if (LoginData.userInfoBean != null) {
                etLinkMan.setText(LoginData.userInfoBean.getName());
                etLinkTel.setText(LoginData.userInfoBean.getPhone());
            }
        }
    }

    /**
     * Dispatches by view id: the four action buttons map to publish statuses, the unit, type, time
     * and place fields open their pickers, and the two image targets start the picture selector.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                publish(1);
                break;
            case R.id.btn_refuse:
                publish(4);
                break;
            case R.id.btn_submit:
                publish(3);
                break;
            case R.id.btn_unpub:
                publish(0);
                break;

            case R.id.tv_type:
                showTypeDialog();
                break;
            case R.id.tv_price_dw:
                showPriceDialog();
                break;
            case R.id.tv_stock_dw:
                showStockDialog();
                break;
            case R.id.tv_start_time:
                showTimeDialog(1);
                break;
            case R.id.tv_end_time:
                showTimeDialog(2);
                break;
            case R.id.tv_area:
                showAreaDialog();
                break;
            case R.id.tv_street:
                showStreetDialog();
                break;
            case R.id.iv_cover:
                // The cover takes a single picture; the add button below allows up to 9 per
                // selection.
                picTag = 1;
                ImgSelUtil.choosePic(this, 1);
                break;
            case R.id.iv_add_pic:
                picTag = 2;
                ImgSelUtil.choosePic(this, 9);
                break;
            case R.id.tv_publish_compare:
                // The product name is the search keyword, so an empty name stops here; the
                // presenter answers in respCompareProducts.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShort(this, "您未填写商品名");
                    return;
                }
                mPresenter.searchKeywordProduct(etName.getText().toString());
                break;
            default:
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and returns, so
     * only one problem is reported per tap. Selections are checked before the typed fields, and
     * the dates and thumbnail come last.
     */
    private void publish(int status) {
        String name = etName.getText().toString();
        String intro = etIntro.getText().toString();
        String price = etPrice.getText().toString();
        String stock = etStock.getText().toString();
        float score = rbScore.getRating();
        String linkMan = etLinkMan.getText().toString();
        String linkTel = etLinkTel.getText().toString();
        String weixin = etWeixin.getText().toString();
        String qq = etQq.getText().toString();
        String email = etEmail.getText().toString();
        String address = etMapAddress.getText().toString();
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        String content = etContent.getText().toString();
        if (null == selectPrice) {
            showToast("请选择价格单位");
            return;
        }
        if (null == selectStock) {
            showToast("请选择数量单位");
            return;
        }
        if (null == selectType) {
            showToast("请选择类型");
            return;
        }
        if (null == selectAreaData) {
            showToast("请选择区域");
            return;
        }
        if (null == selectStreetData) {
            showToast("请选择镇");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            showToast("请输入商品简介");
            return;
        }
        // The price must parse to a number above zero; for example "0.00" parses to 0 and is
        // rejected.
        if (TextUtils.isEmpty(price) || Double.parseDouble(price) <= 0) {
            showToast("请输入价格");
            return;
        }
        // An edited item's stock may hold a fraction, so it is read as a decimal; only a value of
        // exactly zero gets the toast.
        if (TextUtils.isEmpty(stock) || Double.parseDouble(stock) == 0) {
            showToast("请输入数量");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(linkMan)) {
            showToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(linkTel)) {
            showToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }

        // The start time must not be earlier than the current moment, and the end must be strictly
        // later than the start; equal dates are rejected.
        if (TimeUtils.string2Millis(startTime) < TimeUtils.getNowMills()) {
            showToast("开始时间不能早于当前时间");
            return;
        }
        if (TimeUtils.string2Millis(endTime) <= TimeUtils.string2Millis(startTime)) {
            showToast("结束时间不能小于开始时间");
            return;
        }

        // 间隔按天计算
        long span = TimeUtils.getTimeSpan(endTime, startTime, TimeConstants.DAY);
        LogUtils.e("时间间隔为：" + span);
        if (span > 30) {
            showToast("开始时间和结束时间间隔不能超过30天");
            return;
        }

        // The thumbnail is checked only after all the text and date checks have passed.
        if (thumbnailData == null) {
            showToast("请选择缩略图");
            return;
        }
        // Units and type are sent by their names, while county and street are sent by their codes
        // (getBIANMA), the same codes respArea and respStreet match against in edit mode.
        PublishBean bean = new PublishBean();
        bean.setId(objId);
        bean.setName(name);
        bean.setBriefIntroduction(intro);
        bean.setThumbnail(thumbnailData.getUrl());
        bean.setPrice(price);
        bean.setPrice_dw(selectPrice.getName());
        bean.setStock(stock);
        bean.setStock_dw(selectStock.getName());
        bean.setScore(score + "");
        bean.setType(selectType.getName());
        bean.setListStartTime(startTime);
        bean.setListEndTime(endTime);
        bean.setLinkMan(linkMan);
        bean.setLinkTel(linkTel);
        bean.setWeixin(weixin);
        bean.setQq(qq);
        bean.setEmail(email);
        bean.setCounty(selectAreaData.getBIANMA());
        bean.setStreet(selectStreetData.getBIANMA());
        bean.setMapAddress(address);
        bean.setContent(content);

        // The boolean tells the presenter whether this is an edit of an existing item; the status
        // comes from the button that was pressed.
        if (null == editBean) {
            mPresenter.publish(bean, false, status, "不通过");
        } else {
            mPresenter.publish(bean, true, status, "不通过");
        }
    }

    /**
     * Loads the type names into an array in list order, so the index the dialog returns maps
     * straight back into typeList.
     */
    private void showTypeDialog() {
        if (typeList == null) {
            showToast("类型加载中，请稍后");
            return;
        }
        String[] list = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            list[i] = typeList.get(i).getName();
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Replaces any placeholder type from initView with the real list entry.
                        selectType = typeList.get(which);
                        tvType.setText(text);
                    }
                })
                .build().show();
    }

    /**
     * Same pattern as the type dialog, but for the stock unit; a null list means respData has not
     * arrived yet.
     */
    private void showStockDialog() {
        if (stockList == null) {
            showToast("数量单位加载中，请稍后");
            return;
        }
        String[] list = new String[stockList.size()];
        for (int i = 0; i < stockList.size(); i++) {
            list[i] = stockList.get(i).getName();
        }
        new MaterialDialog.Builder(this)
                .title("请选择数量单位")
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        selectStock = stockList.get(which);
                        tvStockDw.setText(text);
                    }
                })
                .build().show();
    }

    /**
     * Picking a price unit may also change the stock unit, as described in the existing comment
     * below.
     */
    private void showPriceDialog() {
        if (priceList == null) {
            showToast("价格单位加载中，请稍后");
            return;
        }
        String[] list = new String[priceList.size()];
        for (int i = 0; i < priceList.size(); i++) {
            list[i] = priceList.get(i).getName();
        }
        new MaterialDialog.Builder(this)
                .title("请选择价格单位")
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        selectPrice = priceList.get(which);
                        tvPriceDw.setText(text);
                        // 价格单位形如“元/斤”时，同步选中对应的数量单位
                        String[] stockName = text.toString().split("/");
                        // For example "元/斤" splits into "元" and "斤"; the second part is compared
                        // with the stock unit names, and the first exact match is selected. A unit
                        // with no "/" leaves the stock unit as it was.
                        if (stockName.length >= 2) {
                            // stockList is assigned in respData together with priceList, so it is
                            // not null whenever this dialog can open.
                            for (ChildData data : stockList) {
                                if (TextUtils.equals(data.getName(), stockName[1])) {
                                    selectStock = data;
                                    tvStockDw.setText(data.getName());
                                    break;
                                }
                            }
                        }
                    }
                })
                .build().show();
    }

    /**
     * A county must be chosen first, because the street list is requested only for a chosen county
     * code.
     */
    private void showStreetDialog() {
        if (selectAreaData == null) {
            showToast("请先选择区域");
            return;
        }
        if (streetDataList == null) {
            showToast("镇街加载中，请稍后");
            return;
        }
        String[] list = new String[streetDataList.size()];
        for (int i = 0; i < streetDataList.size(); i++) {
            list[i] = streetDataList.get(i).getNAME();
        }
        new MaterialDialog.Builder(this)
                .title("请选择镇街")
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Street entries are looked up by the same index as the names array built
                        // above.
                        selectStreetData = streetDataList.get(which);
                        tvStreet.setText(text);
                    }
                })
                .build().show();
    }

    /**
     * Picking a county clears the chosen street and asks the presenter for that county's streets,
     * which arrive in respStreet.
     */
    private void showAreaDialog() {
        if (areaDataList == null) {
            showToast("区域加载中，请稍后");
            return;
        }
        String[] list = new String[areaDataList.size()];
        for (int i = 0; i < areaDataList.size(); i++) {
            list[i] = areaDataList.get(i).getNAME();
        }
        new MaterialDialog.Builder(this)
                .title("请选择区域")
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        selectAreaData = areaDataList.get(which);
                        tvArea.setText(text);
                        // Cleared so publish cannot send a street that belongs to the previously
                        // chosen county.
                        selectStreetData = null;
                        tvStreet.setText("");
                        mPresenter.reqStreet(selectAreaData.getBIANMA());
                    }
                })
                .build().show();
    }

    /**
     * Tag 1 fills the start field and any other tag fills the end field. The picker opens on
     * today's date.
     */
    private void showTimeDialog(int tag) {
        TimePickerView pickerView = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (tag == 1) {
                            // date2String and the string2Millis call in publish both use the
                            // library's default pattern, so the text written here parses back
                            // there.
                            tvStartTime.setText(TimeUtils.date2String(date));
                        } else {
                            tvEndTime.setText(TimeUtils.date2String(date));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture selector is handled; the chosen file paths
        // come in the "result" string list.
        if (requestCode == ImgSelUtil.REQ_SEL_PIC && resultCode == RESULT_OK) {
            if (null != data) {
                List<String> paths = data.getStringArrayListExtra("result");
                if (picTag == 1) {
                    // The cover keeps only the first chosen path.
                    String path = paths.get(0);
                    mPresenter.uploadPic(path, objId, 1);
                } else if (picTag == 2) {
                    for (String path : paths) {
                        // Each carousel path is uploaded on its own, and each upload later
                        // produces its own uploadResult call with tag 2.
                        mPresenter.uploadPic(path, objId, 2);
                    }
                }
            }
        }
    }

    /**
     * Builds a square thumbnail sized from a dimension resource, with a right margin, and appends
     * it to the carousel row. Tapping it asks for confirmation before deleting it.
     */
    private void addCarousel(PicData pic) {
        int size = (int) getResources().getDimension(R.dimen.ic_size_lxx);
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = (int) getResources().getDimension(R.dimen.common_margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Freshly uploaded pictures are shown from getUrl(); pictures from the edit bean's slider
        // are shown from getSrc() when getUrl() is null.
        if (null != pic.getUrl()) {
            ImgUtil.loadServerImg(this, pic.getUrl(), imageView);
        } else {
            ImgUtil.loadServerImg(this, pic.getSrc(), imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(PublishActivity.this)
                        .title("移除")
                        .content("移除这张图片？")
                        .negativeText("取消")
                        .positiveText("移除")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Passes the tapped view along so deleteResult can remove exactly
                                // this thumbnail once the server confirms.
                                mPresenter.deletePic(pic.getId(), (ImageView) v);
                            }
                        })
                        .build().show();
            }
        });
        llCarousel.addView(imageView);
    }

    /**
     * Fills the three choice lists from one response. In edit mode it then shows the stored type
     * and looks for a list entry whose code or name equals it; the first match replaces the
     * placeholder selection.
     */
    @Override
    public void respData(SelectData data) {
        stockList = data.getDic_stock_dw().getChildDictionaries();
        priceList = data.getDic_price_dw().getChildDictionaries();
        typeList = data.getDic_lb().getChildDictionaries();
        if (null != editBean) {
            if (!TextUtils.isEmpty(editBean.getType())) {
                tvType.setText(editBean.getType());
                for (ChildData cl : typeList) {
                    if (TextUtils.equals(cl.getBianma(), editBean.getType()) ||
                            TextUtils.equals(cl.getName(), editBean.getType())) {
                        selectType = cl;
                        tvType.setText(cl.getName());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Answer to the reqArea call from onCreate; storing the list unlocks the area dialog.
     */
    @Override
    public void respArea(List<AreaData> areaDataList) {
        this.areaDataList = areaDataList;
        if (null != editBean) {
            for (AreaData d : this.areaDataList) {
                // The stored county is held as a code, as publish sends it, so it is matched by code,
                // its name is shown and the street list is then requested for that code.
                if (d.getBIANMA().equals(editBean.getCounty())) {
                    selectAreaData = d;
                    tvArea.setText(d.getNAME());
                    mPresenter.reqStreet(selectAreaData.getBIANMA());
                }
            }
        }
    }

    /**
     * Also runs after the user picks a county. In edit mode the stored street code is matched
     * against each new list, so it is selected again only if that county contains it.
     */
    @Override
    public void respStreet(List<AreaData> streetDataList) {
        this.streetDataList = streetDataList;
        if (null != editBean) {
            for (AreaData d : this.streetDataList) {
                if (d.getBIANMA().equals(editBean.getStreet())) {
                    selectStreetData = d;
                    tvStreet.setText(d.getNAME());
                }
            }
        }
    }

    @Override
    public void uploadResult(PicData pic, int tag) {
        if (tag == 1) {
            thumbnailData = pic;
            ImgUtil.loadServerImg(this, pic.getUrl(), ivCover);
        } else {
            if (null == carouselMap) {
                carouselMap = new HashMap<>();
            }
            carouselMap.put(pic.getId(), pic.getUrl());
            addCarousel(pic);
        }
    }

    /**
     * Shows the server message, closes this screen and opens the PublishActivity of the my module,
     * a different class with the same simple name, titled by the "name" extra. SINGLE_TOP reuses
     * that screen if it is already on top.
     */
    @Override
    public void respPublish(String msg) {
        showToast(msg);
        finish();
        Intent intent = new Intent(this, com.zallelor.xmnw.module.my.view.PublishActivity.class);
        intent.putExtra("name", "我的发布");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void deleteResult(String objectId, ImageView imageView) {
        // carouselMap is never null here, because every carousel view is added only after the map
        // has been created in initView or uploadResult.
        llCarousel.removeView(imageView);
        carouselMap.remove(objectId);
    }

    /**
     * A non-empty result opens CompareDialog with the matching products; a null or empty list only
     * shows a toast.
     */
    @Override
    public void respCompareProducts(List<PublishCompareEntity.CompareProductModel> models) {
        if (null != models && models.size() > 0) {
            CompareDialog dialog = new CompareDialog();
            dialog.setModels(models);
            dialog.show(getSupportFragmentManager(), "compare");
        } else {
            ToastUtils.showShort(this, "暂未相关上架商品");
        }
    }

    /**
     * Required by PublishContract.View; this screen does nothing with second-level types or reject
     * reasons.
     */
    @Override
    public void respSecondType(List<PublishSecondTypeModel> models) {

    }

    @Override
    public void respRejectReasons(List<RejectReason> reasons) {

    }
}
