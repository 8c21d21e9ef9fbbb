/*
 * Shows the details of one user waiting for review and lets the reviewer approve them. onCreate
 * reads the AuditBean passed under the "bean" extra, then fills a vertical container with one
 * key/value row per field. It picks personal or company fields by the bean's type and takes the
 * extra fields from a JSON string in the bean. The audit button opens a dialog: confirm asks the
 * presenter to pass the user by id, and respPass then shows the message and closes the screen.
 */
package com.zallelor.xmnw.module.my.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.my.bean.AuditBean;
import com.zallelor.xmnw.module.my.contract.AuditUserContract;
import com.zallelor.xmnw.module.my.presenter.AuditUserPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditUserActivity extends BaseToolbarActivity implements AuditUserContract.View {

    @BindView(R.id.container_view)
    LinearLayout containerView;

    private AuditUserPresenter mPresenter;

    private AuditBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_user);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        mPresenter = new AuditUserPresenter(this);
        // The extra must be present, because initView uses bean straight away.
        bean = (AuditBean) getIntent().getSerializableExtra("bean");
        initView();
    }

    private void initView() {
        // Type "1" shows personal fields and "2" shows company fields; any other type adds no
        // rows. The comparison calls equals on getType, so the type must not be null.
        if (bean.getType().equals("1")) {
            addItem("用户类型", "个人");
            addItem("用户名", bean.getUsername());
            addItem("姓名", bean.getName());
            addItem("手机号", bean.getPhone());

            // The four basic rows are already added before parsing. Both extra rows are added only
            // after sex and id_card have both been read, so malformed JSON or a missing key drops
            // both rows and only logs the exception.
            try {
                JSONObject json = new JSONObject(bean.getJson());
                int sex = json.getInt("sex");
                String cardId = json.getString("id_card");
                // A sex value of 1 shows male; any other integer, such as 0 or 2, shows female.
                addItem("性别", sex == 1 ? "男" : "女");
                addItem("身份证", cardId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (bean.getType().equals("2")) {
            addItem("用户类型", "企业");
            addItem("用户名", bean.getUsername());
            addItem("企业名称", bean.getName());
            addItem("手机号", bean.getPhone());

            // Same pattern as above: all four company keys must be read before any of their rows
            // is added, so one missing key drops all four.
            try {
                JSONObject json = new JSONObject(bean.getJson());
                String owner = json.getString("owner");
                String mail = json.getString("mail");
                String person = json.getString("person");
                String tel = json.getString("tel");
                addItem("企业法人", owner);
                addItem("企业邮箱", mail);
                addItem("联系人", person);
                addItem("企业电话", tel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void addItem(String key, String value) {
        // The row is inflated with a null parent and not attached. Its root layout attributes are
        // therefore not applied, and the row joins the container only through the addView below.
        View view = LayoutInflater.from(this).inflate(R.layout.item_audit_user_line, null, false);
        TextView keyTv = view.findViewById(R.id.tv_key);
        TextView valueTv = view.findViewById(R.id.tv_value);
        keyTv.setText(key);
        valueTv.setText(value);

        containerView.addView(view);

    }

    @Override
    protected void setToolBarTitle(TextView toolBarTitleTv) {
        toolBarTitleTv.setText("用户审核");
    }

    /**
     * The negative button only closes the screen; no request is sent for it.
     */
    @OnClick(R.id.btn_audit)
    public void onViewClicked() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("审核")
                .content("是否通过该用户?")
                .negativeText("不通过")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.reqPass(bean.getId());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void respPass(String msg) {
        // Closing here returns to the previous screen once the pass request has answered.
        showToast(msg);
        finish();
    }
}
