/*
 * Supplies a tab with a fixed layout and no state or logic of its own.
 */
package com.zallelor.xmnw.module.home.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelor.xmnw.R;

public class TabPostFragment extends Fragment {
    public static TabPostFragment newInstance() {
        return new TabPostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tab_post, container, false);
    }
}
