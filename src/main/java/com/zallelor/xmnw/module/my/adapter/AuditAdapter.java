/*
 * Fills each item_audit row from an AuditBean: the name, the username in parentheses, the phone
 * number after a fixed label, and an avatar loaded from the server through ImgUtil. Taps on
 * tv_audit go to the adapter's child-click listener, so the screen that hosts the adapter decides
 * what the audit action does.
 */
package com.zallelor.xmnw.module.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.my.bean.AuditBean;
import com.zallelor.xmnw.util.ImgUtil;

public class AuditAdapter extends BaseQuickAdapter<AuditBean, BaseViewHolder> {

    public AuditAdapter() {
        super(R.layout.item_audit);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuditBean item) {
        // String concatenation turns a null username into the text "(null)", and a null phone is
        // shown as the label followed by "null".
        holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_username, "(" + item.getUsername() + ")")
                .setText(R.id.tv_mobile, "手机号码:" + item.getPhone())
                .addOnClickListener(R.id.tv_audit);

        ImgUtil.loadServerImg(mContext, item.getThumbnail(), holder.getView(R.id.iv_audit_avatar));

    }
}
