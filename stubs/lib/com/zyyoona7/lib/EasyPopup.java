// Stand-in for the EasyPopup library: a PopupWindow built from a layout, shown below an anchor view, that
// can close on an outside touch and dim the Activity behind it while shown.
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private boolean mFocusAndOutside;
    private boolean mDim;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public EasyPopup setContentView(int layoutId) {
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dim) {
        mDim = dim;
        return this;
    }

    public EasyPopup createPopup() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mFocusAndOutside);
        mPopupWindow.setOutsideTouchable(mFocusAndOutside);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) mContentView.findViewById(viewId);
    }

    /** Shown below the anchor, moved by the offsets; the gravities are not used here. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        mPopupWindow.showAsDropDown(anchor, x, y);
        if (mDim && mContext instanceof Activity) {
            final ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            final ColorDrawable dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, root.getWidth(), root.getHeight());
            dim.setAlpha(100);
            root.getOverlay().add(dim);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    root.getOverlay().remove(dim);
                }
            });
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
