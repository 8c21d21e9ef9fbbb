// Stand-in for the RecyclerView-FlexibleDivider library's horizontal divider: the support
// DividerItemDecoration drawing a 1px light grey line under each row.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DividerItemDecoration;

public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    private HorizontalDividerItemDecoration(Context context) {
        super(context, VERTICAL);
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFDDDDDD);
        line.setSize(1, 1);
        setDrawable(line);
    }

    /**
     * No color, size or margin setters, unlike the library's Builder.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(context);
        }
    }
}
