/*
 * Inflates the subclass layout, binds it with ButterKnife, runs the setup hooks in a fixed order
 * once the view exists, and unbinds when the view is destroyed.
 */
package com.zallelor.xmnw.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment的基类：加载布局并绑定控件，视图创建后依次调用 setListener、initView、initData
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        // Kept for onDestroyView; a subclass that overrides onCreateView without calling super
        // leaves it null.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the subclass's own onCreateView, so its extra binding and setup are done.
        setListener();
        initView();
        initData();
        if (immersionBarEnabled()) {
            // Subclasses must still implement initImmersionBar even when they return false from
            // immersionBarEnabled; it is just never called then.
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected abstract int setLayoutId();

    protected void setListener() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public boolean immersionBarEnabled() {
        return true;
    }

    public abstract void initImmersionBar();
}
