// Stand-in for the Android-PickerView library's time picker: an AlertDialog with the platform DatePicker
// (and TimePicker when the type asks for hours or minutes) whose "确定" button reports the picked Date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    /** year, month, day, hours, minutes, seconds */
    private final boolean[] mType;
    private Calendar mDate = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
        mType = builder.type;
    }

    public void setDate(Calendar date) {
        mDate = date;
    }

    public void show() {
        final LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(mContext);
        datePicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(mDate.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(mDate.get(Calendar.MINUTE));
        // Only the hour and minute flags are read here: the date picker always shows and seconds
        // are never offered, whereas the library hides each wheel whose type flag is false.
        if (mType[3] || mType[4]) {
            layout.addView(timePicker);
        }
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(layout);
        new AlertDialog.Builder(mContext)
                .setView(scroll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (mType[3]) {
                            picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                        }
                        if (mType[4]) {
                            picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        }
                        mListener.onTimeSelect(picked.getTime(), layout);
                    }
                })
                .show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
