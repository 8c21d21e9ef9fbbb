/*
 * Publish menu in a DialogFragment with four entries, each opening its publish screen. Goods go
 * through PublishActivity and the other three through PublishTypeActivity with a type constant.
 * Any tap, cancel included, then closes the menu. Every way the menu closes is reported to an
 * optional DismissListener.
 */
package com.zallelor.xmnw.module.home.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelor.xmnw.R;

/**
 * 底部"发布"菜单: 农产品、景点、美食、民宿
 */
public class PublishFragmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Kept only in a field, not in arguments or saved state, so a recreated dialog has none until
     * setDismissListener is called again.
     */
    private DismissListener listener;

    public static PublishFragmentDialog newInstance() {
        return new PublishFragmentDialog();
    }

    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_publish, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.tv_publish_goods).setOnClickListener(this);
        view.findViewById(R.id.tv_publish_tours).setOnClickListener(this);
        view.findViewById(R.id.tv_publish_food).setOnClickListener(this);
        view.findViewById(R.id.tv_publish_hotel).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // tv_cancel has no case and simply reaches dismiss below.
        switch (view.getId()) {
            case R.id.tv_publish_goods:
                startActivity(new Intent(getActivity(), PublishActivity.class));
                break;
            case R.id.tv_publish_tours:
                PublishTypeActivity.toActivity(getActivity(), PublishTypeActivity.TYPE_TOURS);
                break;
            case R.id.tv_publish_food:
                PublishTypeActivity.toActivity(getActivity(), PublishTypeActivity.TYPE_FOOD);
                break;
            case R.id.tv_publish_hotel:
                PublishTypeActivity.toActivity(getActivity(), PublishTypeActivity.TYPE_HOTEL);
                break;
        }
        // Runs for every id after any startActivity, so each tap closes the menu and the listener
        // is told through onDismiss.
        dismiss();
    }

    /**
     * Dismissing and cancelling both end here, so the listener hears every way the menu goes away.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the DialogFragment removes itself before the listener runs.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Carries no result: the listener learns that the menu closed, not which entry was chosen.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
