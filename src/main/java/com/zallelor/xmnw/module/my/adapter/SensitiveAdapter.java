/*
 * Lists sensitive words in item_sensitive rows with a creation date and a checkbox, and keeps the
 * ticked words in idMap. Ticking or unticking a box updates the map; selectAll fills the map for
 * every item and rebinds. Each bind reads a box's state back from the map, so the map rather than
 * the views holds the selection, and the host reads it through getIdMap.
 */
package com.zallelor.xmnw.module.my.adapter;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.my.bean.SensitiveBean;

import java.util.HashMap;
import java.util.Map;

public class SensitiveAdapter extends BaseQuickAdapter<SensitiveBean, BaseViewHolder> {

    /**
     * Maps adapter position to word id for each ticked row; it stays empty until a box is ticked
     * or selectAll runs, and keys are positions at the time of ticking.
     */
    private Map<Integer, String> idMap = new HashMap<>();

    public SensitiveAdapter() {
        super(R.layout.item_sensitive);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SensitiveBean item) {
        if (item.getCREATE_TIME() != null) {
            // TimeUtils.millis2String formats the epoch-millisecond value with that utility's
            // default pattern; a null time shows an empty date instead of failing on unboxing.
            helper.setText(R.id.tv_date, TimeUtils.millis2String(item.getCREATE_TIME()));
        } else {
            helper.setText(R.id.tv_date, "");
        }
        helper.setText(R.id.tv_name, item.getNAME());

        // The checkbox shows the word as its own text, beside tv_name.
        helper.setText(R.id.cb_name, item.getNAME());
        // The row shows this word's ticked state; the listener left by the holder's last item is
        // dropped first so it records nothing.
        helper.setOnCheckedChangeListener(R.id.cb_name, null);
        ((CompoundButton) helper.getView(R.id.cb_name)).setChecked(idMap.containsValue(item.getFUCKWORDS_ID()));
        // This listener is attached after setChecked, so the state set just above records nothing.
        helper.setOnCheckedChangeListener(R.id.cb_name, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // getAdapterPosition is read when the box changes, not at bind time, so it
                    // gives the row's position at the moment of the tick.
                    idMap.put(helper.getAdapterPosition(),item.getFUCKWORDS_ID());
                }else {
                    // Removal is by position key; the id stored under that key is dropped with it.
                    idMap.remove(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Returns the live map, not a copy, so a caller's changes also change which boxes the next
     * bind shows as ticked.
     */
    public Map<Integer, String> getIdMap() {
        return idMap;
    }

    /**
     * Puts every position from 0 to size-1 with its word id, overwriting any existing keys, then
     * notifyDataSetChanged rebinds all rows so each box reads ticked from the map. On an empty
     * list the loop does nothing and only the refresh runs.
     */
    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            idMap.put(i, getData().get(i).getFUCKWORDS_ID());
        }
        notifyDataSetChanged();
    }
}
