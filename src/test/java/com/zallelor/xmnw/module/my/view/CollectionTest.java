/*
 * Robolectric tests for a user's collections screen, which has one fragment per collection type.
 * The test seeds the in-process server, logs in and opens the screen through the home screen's my
 * tab. It then checks each fragment's adapter data, paging, pull-to-refresh and cancelling.
 * Fragments are located by their "index" argument. Cancels are verified both in the adapter and in
 * the server's collection list.
 */
package com.zallelor.xmnw.module.my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.my.adapter.MyCollectAdapter;
import com.zallelor.xmnw.module.my.bean.CollectBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class CollectionTest extends ServerTest {

    /** zhangsan's tabs each list one type with paging and refresh; cancelling removes by GOODS_ID or TOURS_ID. */
    @Test
    public void listsPagesRefreshesAndCancelsByType() throws Exception {
        // Adds 30 goods entries for USERID 2. With the goods entry already at row 0, the tab holds
        // 31, so its first page stops at 30.
        for (int i = 1; i <= 30; i++) {
            server.collections.add(collect("goods", "GOODS_ID", "gx" + i, "茶叶" + i));
        }
        loginAs("zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_my).performClick();
        idle();
        home.findViewById(R.id.view_collect).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        // There are four tabs, and the title check uses index 2.
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals("特色美食", activity.tabLayout.getTabAt(2).getText());

        // Fragments are matched to tabs through their "index" argument, not through the fragment
        // manager's order.
        final CollectionFragment goods = fragment(activity, 0), tours = fragment(activity, 1),
                food = fragment(activity, 2), hotel = fragment(activity, 3);
        waitUntil(() -> data(goods).size() == 30 && data(food).size() == 1 && data(hotel).size() == 1);
        assertEquals("铁观音", data(goods).get(0).getNAME());
        assertEquals("沙茶面", data(food).get(0).getNAME());
        assertEquals("海边民宿", data(hotel).get(0).getNAME());
        // An empty tab shows a single placeholder row carrying 暂无数据 instead of data.
        assertEquals("暂无数据", ((TextView) tours.recyclerView.getChildAt(0).findViewById(R.id.tv)).getText());
        goods.recyclerView.scrollToPosition(29);
        waitUntil(() -> data(goods).size() == 31);
        // Index 30 holds the last added entry, because the pre-existing goods row comes before 茶叶1
        // through 茶叶30.
        assertEquals("茶叶30", data(goods).get(30).getNAME());

        server.collections.add(collect("tours", "TOURS_ID", "t9", "鼓浪屿"));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(tours.refreshLayout, "mListener")).onRefresh();
        waitUntil(() -> data(tours).size() == 1);

        // Only bound rows have a holder, so row 0 is scrolled back into view and laid out before
        // it is clicked.
        goods.recyclerView.scrollToPosition(0);
        idle();
        row(goods, 0, R.id.tv_collect);
        // Cancelling the first goods row removes it locally, which leaves 30 rows headed by 茶叶1.
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()) && data(goods).size() == 30);
        assertEquals("茶叶1", data(goods).get(0).getNAME());
        row(food, 0, R.id.tv_collect);
        waitUntil(() -> data(food).isEmpty());
        // The server list must reflect both cancels, in its total and in the absence of the ids g2
        // and f1.
        assertEquals(34, server.collections.size());
        assertFalse(server.collections.toString().contains("\"g2\"") || server.collections.toString().contains("\"f1\""));
    }

    /**
     * Builds a collection owned by USERID 2. idKey picks the field that holds the id, for example
     * GOODS_ID for goods and TOURS_ID for tours.
     */
    private static JsonObject collect(String type, String idKey, String id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("USERID", "2");
        c.addProperty("TYPE", type);
        c.addProperty(idKey, id);
        c.addProperty("NAME", name);
        c.addProperty("PRICE", "10");
        return c;
    }

    /**
     * Throws an AssertionError rather than returning null when no fragment carries that index.
     */
    private static CollectionFragment fragment(CollectionActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("index") == index) {
                return (CollectionFragment) f;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static List<CollectBean> data(CollectionFragment fragment) {
        return ((MyCollectAdapter) fragment.recyclerView.getAdapter()).getData();
    }

    /**
     * The row must be bound, or findViewHolderForAdapterPosition yields no holder.
     */
    private static void row(CollectionFragment fragment, int position, int viewId) {
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }
}
