/*
 * Shows a list of comparison products in a centred dialog and opens a product's detail page when
 * one is tapped. The caller passes the list through setModels before the dialog starts. onStart
 * then sizes and dims the window and hands that list to the adapter, so a list set after onStart
 * reaches the adapter only at the next onStart. The close icon dismisses the dialog.
 */
package com.zallelor.xmnw.module.home.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zallelor.xmnw.R;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.view.WebViewActivity;
import com.zallelor.xmnw.module.home.adapter.CompareProductAdapter;
import com.zallelor.xmnw.module.search.bean.PublishCompareEntity;

import java.util.List;

public class CompareDialog extends DialogFragment implements CompareProductAdapter.OnItemClickListener {

    private CompareProductAdapter adapter;

    private List<PublishCompareEntity.CompareProductModel> models;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the default window background so only the inflated layout is drawn over the
        // dimmed screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key still cancels the dialog, while the next line stops touches outside it from
        // cancelling.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);//点击外部不可以取消
        return inflater.inflate(R.layout.dialog_compare, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_compare_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_compare);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The dialog itself is the item click listener, so taps on a product arrive in itemClick.
        adapter = new CompareProductAdapter(getContext());
        adapter.setOnItemClickListener(this);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_1dp));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;  // 屏幕宽度（像素）
        int height = metrics.heightPixels;  // 屏幕高度（像素）
        // Sizes the window from the screen's pixel size: a 1080×1920 screen gives 907×1152, with
        // the int cast truncating 907.2 to 907.
        getDialog().getWindow().setLayout((int)(width * 0.84), (int)(height*0.6));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // A dim amount of 0.6 darkens the activity behind the dialog to 60 percent.
        params.dimAmount = 0.6f;//降低背景亮度
        getDialog().getWindow().setAttributes(params);
        adapter.setModels(models);
    }

    public void setModels(List<PublishCompareEntity.CompareProductModel> models) {
        this.models = models;
    }

    @Override
    public void itemClick(PublishCompareEntity.CompareProductModel model) {
        // Appends the product id as a query parameter, so id 42 gives the detail URL followed by
        // "?id=42", and opens it in the in-app web view.
        String url = UrlConstant.URL_GOODS_DETAIL + "?id="+model.id;
        WebViewActivity.toActivity(getContext(), url);
    }

}
