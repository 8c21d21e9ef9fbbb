/*
 * Shows the signed-in user's profile tab: avatar, display name, account type and a set of menu
 * rows whose visibility depends on LoginData.type. TabMyFragment_ViewBinding attaches the views
 * and routes row taps to onViewClicked. onResume redraws the header and rows each time the tab
 * returns, but only while a user is logged in, because initView reads LoginData.user directly.
 * Each tapped row opens an activity, or, for the message row, a web page carrying the access
 * token.
 */
package com.zallelor.xmnw.module.home.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseFragment;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.common.view.WebViewActivity;
import com.zallelor.xmnw.module.my.view.AuditListActivity;
import com.zallelor.xmnw.module.my.view.CollectionActivity;
import com.zallelor.xmnw.module.my.view.MarketListActivity;
import com.zallelor.xmnw.module.my.view.PublishActivity;
import com.zallelor.xmnw.module.my.view.SensitiveActivity;
import com.zallelor.xmnw.module.my.view.SettingActivity;
import com.zallelor.xmnw.module.my.view.UserInfoActivity;
import com.zallelor.xmnw.util.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabMyFragment extends BaseFragment {
    CircleImageView ivAvatar;
    TextView tvNickname;
    TextView tvType;
    LinearLayout viewCollect;
    LinearLayout viewQuotation;
    LinearLayout viewSensitive;
    LinearLayout viewAudit;
    LinearLayout viewJobs;
    LinearLayout viewManager;
    LinearLayout viewWeChatWall;
    LinearLayout viewPublishPass;
    LinearLayout viewPublish;

    public static TabMyFragment newInstance() {
        return new TabMyFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginData.isLogin()){
            initView();
        }
    }

    @Override
    protected void initView() {
        // Requires LoginData.user to be non-null; UserUtil draws the user's thumbnail into the
        // circular image view.
        UserUtil.setAvatar(getContext(), LoginData.user.getThumbnail(), ivAvatar);
        // TextUtils.isEmpty is true for both null and "", so a user with name "" and username
        // "abc" is shown as "abc".
        if (!TextUtils.isEmpty(LoginData.user.getName())) {
            tvNickname.setText(LoginData.user.getName());
        }else {
            tvNickname.setText(LoginData.user.getUsername());
        }
        // Only types 0, 1 and 2 change visibility; any other value leaves the layout defaults.
        // Each branch sets every row that differs between the types, so another user's rows do not stay.
        if (LoginData.type == 0){
            tvType.setText("类型：管理员");
            viewCollect.setVisibility(View.GONE);
            viewJobs.setVisibility(View.GONE);
            viewManager.setVisibility(View.GONE);
            viewSensitive.setVisibility(View.VISIBLE);
            viewWeChatWall.setVisibility(View.GONE);
            viewPublish.setVisibility(View.GONE);
            viewPublishPass.setVisibility(View.VISIBLE);
            viewAudit.setVisibility(View.VISIBLE);
            viewQuotation.setVisibility(View.VISIBLE);
        }else if (LoginData.type == 1){
            tvType.setText("类型：个人");
            viewJobs.setVisibility(View.GONE);
            viewManager.setVisibility(View.GONE);
            viewQuotation.setVisibility(View.GONE);
            viewCollect.setVisibility(View.VISIBLE);
            viewSensitive.setVisibility(View.GONE);
            viewWeChatWall.setVisibility(View.VISIBLE);
            viewPublish.setVisibility(View.VISIBLE);
            viewPublishPass.setVisibility(View.GONE);
            viewAudit.setVisibility(View.GONE);
        }else if (LoginData.type == 2){
            tvType.setText("类型：企业");
            viewJobs.setVisibility(View.GONE);
            viewManager.setVisibility(View.GONE);
            viewQuotation.setVisibility(View.VISIBLE);
            viewCollect.setVisibility(View.VISIBLE);
            viewSensitive.setVisibility(View.GONE);
            viewWeChatWall.setVisibility(View.VISIBLE);
            viewPublish.setVisibility(View.VISIBLE);
            viewPublishPass.setVisibility(View.GONE);
            viewAudit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab_my;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * TabMyFragment_ViewBinding sends taps from nine rows here, each with its own case, and the
     * target is picked by the tapped view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_user_info:
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.view_collect:
                startActivity(new Intent(getContext(), CollectionActivity.class));
                break;
            case R.id.view_message:
                // The message page opens in a web view, with the URL built as URL_MSG followed by
                // ?accessToken= and the current token from LoginData.
                String url =UrlConstant.URL_MSG + "?accessToken="+ LoginData.getAccessToken();
                WebViewActivity.toActivity(getActivity(),url);
                break;
            case R.id.view_quotation:
                startActivity(new Intent(getContext(), MarketListActivity.class));
                break;
            case R.id.view_sensitive:
                startActivity(new Intent(getContext(), SensitiveActivity.class));
                break;
            case R.id.view_audit:
                startActivity(new Intent(getContext(), AuditListActivity.class));
                break;
            case R.id.view_publish_pass:
                // Both publish rows open PublishActivity and differ only in the "name" extra (the
                // review label here, the my-posts label below), so that extra is what tells the
                // two modes apart.
                Intent publishPassIntent = new Intent(getContext(), PublishActivity.class);
                publishPassIntent.putExtra("name", "发布审核");
                startActivity(publishPassIntent);
                break;
            case R.id.view_publish:
                Intent myPublishIntent = new Intent(getContext(), PublishActivity.class);
                myPublishIntent.putExtra("name", "我的发布");
                startActivity(myPublishIntent);
                break;
            case R.id.view_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            default:
                break;
        }
    }
}
