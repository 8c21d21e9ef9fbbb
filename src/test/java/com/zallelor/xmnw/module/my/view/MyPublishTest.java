/*
 * Robolectric tests of the publish list screen, reached through the my tab of the home screen,
 * against goods entries seeded into the test server. open logs a user in and builds
 * PublishActivity from the intent the home screen starts. tab then takes a page fragment by index,
 * while names, menu and confirm read the adapter's items and drive the long-press menu and its
 * delete question. goods clones the server's first goods entry, so that entry must exist first;
 * find reads an entry back by id to check what the screen sent.
 */
package com.zallelor.xmnw.module.my.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.home.view.PublishTypeActivity;
import com.zallelor.xmnw.module.my.bean.GoodsBean;
import com.zallelor.xmnw.module.my.bean.TypeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MyPublishTest extends ServerTest {

    /** A person's own goods per status, paged; delete after asking; edit reopens the item, saving updates it. */
    @Test
    public void myPublications() throws Exception {
        // 31 goods of user id 2 with isPub 3 are one more than the first page of 30, so one spills
        // onto page two; x1 belongs to user id 3.
        for (int i = 1; i <= 31; i++) {
            server.goods.add(goods("p" + i, "2", "梨" + i, 3));
        }
        server.goods.add(goods("r1", "2", "坏橙", 4));
        server.goods.add(goods("x1", "3", "蜜柚", 3));
        // zhangsan gets the 我的发布 row, and the review row must be hidden for this user.
        ActivityController<PublishActivity> c = open("zhangsan", R.id.view_publish, R.id.view_publish_pass);
        PublishActivity a = c.get();
        assertEquals("我的发布", text(a.findViewById(R.id.tv_title)));
        PublishFragment goods = tab(a, 0);
        settle();
        assertEquals(30, names(goods).split(",").length);
        // Scrolling to the last of the 30 loaded rows asks for page two, which appends 梨31 at
        // index 30.
        goods.recyclerView.scrollToPosition(29);
        settle();
        assertEquals("梨31", names(goods).split(",")[30]);

        // The refused tab shows only r1, the isPub 4 entry, labelled 不通过 and with its reason
        // visible.
        click(goods.tvRefuse);
        settle();
        View row = goods.recyclerView.getChildAt(0);
        assertEquals("坏橙 不通过", names(goods) + " " + text(row.findViewById(R.id.tv_status)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_reason).getVisibility());

        // The passed tab shows only 红富士苹果, the server's own entry with id g1; its menu offers just
        // 删除, and confirming removes the entry on the server too.
        click(goods.tvAfter);
        settle();
        assertEquals("红富士苹果", names(goods));
        assertEquals("[删除]", menu(goods, 0));
        confirm();
        assertEquals("删除成功 ", ShadowToast.getTextOfLatestToast() + " " + names(goods));
        assertEquals(null, find("g1"));

        click(goods.tvBefore);
        settle();
        // Tapping tv_collect on p1 starts the home package's PublishActivity as an editor, which
        // is built here from the started intent.
        click(goods.recyclerView.getChildAt(0).findViewById(R.id.tv_collect));
        Activity edit = Robolectric.buildActivity(com.zallelor.xmnw.module.home.view.PublishActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        settle();
        String form = "";
        for (int id : new int[]{R.id.tv_title, R.id.et_name, R.id.tv_type, R.id.tv_area, R.id.tv_street, R.id.tv_start_time}) {
            form += text(edit.findViewById(id)) + " ";
        }
        // The editor is prefilled from p1 and shows county and street as names, while the server
        // keeps them as codes (SIMING, SIMING_LUJIANG).
        assertEquals("编辑农产品 梨1 水果 思明区 鹭江街道 2099-01-01 00:00:00 ", form);
        ((TextView) edit.findViewById(R.id.et_name)).setText("雪梨");
        click(edit.findViewById(R.id.btn_submit));
        settle();
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject p1 = find("p1");
        assertEquals("雪梨 SIMING SIMING_LUJIANG 3", p1.get("name").getAsString() + " " + p1.get("county").getAsString() + " "
                + p1.get("street").getAsString() + " " + p1.get("isPub"));
        // The 31 p entries, r1, x1 and g1 made 34; less the deleted g1 that is 33, so saving
        // updated p1 rather than adding an entry.
        assertEquals(33, server.goods.size());
        Intent published = shadowOf(edit).getNextStartedActivity();
        // Handing the editor's next intent to the list activity makes the list reload, with the
        // new name first.
        c.newIntent(published);
        settle();
        assertEquals("雪梨", names(goods).split(",")[0]);

        // turned, the screen shows the next saved change too
        c.recreate();
        // recreate replaces the fragments, so the goods tab is fetched again; the name is then
        // changed on the server directly and the same intent redelivered, which shows that the
        // recreated list still reloads.
        goods = tab(c.get(), 0);
        settle();
        find("p1").addProperty("name", "鸭梨");
        c.newIntent(published);
        settle();
        assertEquals("鸭梨", names(goods).split(",")[0]);
    }

    /** The administrator's review: status changes both ways, pull to refresh, edit, and the tours, food and hotel lists. */
    @Test
    public void publishReview() throws Exception {
        // There is one pending entry per user, and the administrator sees both.
        server.goods.add(goods("p1", "2", "雪梨", 3));
        server.goods.add(goods("x1", "3", "蜜柚", 3));
        // Gson's parser accepts the single quotes, and each entry's type puts it on one of the
        // tours, food and hotel tabs.
        for (String t : new String[]{"tours", "food", "hotel"}) {
            server.tours.add(JsonParser.parseString("{'id':'" + t + "1','userId':'2','type':'" + t + "','name':'" + t
                    + "名','price':'10','intro':'好','isPub':3,'county':'SIMING','street':'鹭江街道'}").getAsJsonObject());
        }
        PublishActivity a = open("admin", R.id.view_publish_pass, R.id.view_publish).get();
        assertEquals("发布审核", text(a.findViewById(R.id.tv_title)));
        PublishFragment goods = tab(a, 0);
        settle();
        assertEquals("雪梨,蜜柚", names(goods));
        // Item 0 is 审核通过, which sets p1's isPub to 1 and drops 雪梨 from this list.
        assertEquals("[审核通过, 删除]", menu(goods, 0));
        settle();
        assertEquals("操作成功 蜜柚 1", ShadowToast.getTextOfLatestToast() + " " + names(goods) + " " + find("p1").get("isPub"));
        server.goods.add(goods("n1", "2", "新梨", 3));
        // The listener is private in SwipeRefreshLayout, so reflection reads it and calls
        // onRefresh, which then lists the new n1.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(goods.refreshLayout)).onRefresh(); // what a pull ends in
        settle();
        assertEquals("蜜柚,新梨", names(goods));

        click(goods.tvAfter);
        settle();
        assertEquals("红富士苹果,雪梨", names(goods));
        // On the passed tab item 0 is 取消审核, which sets g1 back to 3 and leaves only 雪梨.
        assertEquals("[取消审核, 删除]", menu(goods, 0));
        settle();
        assertEquals("雪梨 3", names(goods) + " " + find("g1").get("isPub"));

        for (int i = 1; i <= 3; i++) {
            assertEquals(new String[]{"tours名", "food名", "hotel名"}[i - 1], names(tab(a, i)));
        }
        PublishFragment hotels = tab(a, 3);
        // Item 1 of the hotels menu is the delete; with the list now empty, names adds nothing, so
        // no space comes before the server's remaining tours count of 2.
        menu(hotels, 1);
        confirm();
        assertEquals("删除成功 2", ShadowToast.getTextOfLatestToast() + names(hotels) + " " + server.tours.size());
        click(tab(a, 1).recyclerView.getChildAt(0).findViewById(R.id.tv_collect));
        Intent tour = shadowOf(a).getNextStartedActivity();
        // The tour row opens PublishTypeActivity with type 1, status "3" and the row's TypeBean.
        assertEquals(PublishTypeActivity.class.getName(), tour.getComponent().getClassName());
        assertEquals("1 3 tours名", tour.getIntExtra("type", 0) + " " + tour.getStringExtra("status") + " "
                + ((TypeBean) tour.getSerializableExtra("bean")).getName());
    }

    /** Logs in, opens the my tab and taps its publish row (the other row is hidden). */
    private static ActivityController<PublishActivity> open(String user, int row, int hiddenRow) {
        loginAs(user);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab_my));
        assertEquals(View.GONE, home.findViewById(hiddenRow).getVisibility());
        click(home.findViewById(row));
        // The controller, not the activity, is returned so that a test can recreate it and hand it
        // new intents.
        return Robolectric.buildActivity(PublishActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static PublishFragment tab(PublishActivity a, int index) {
        // The index follows the fragment manager's order, and the tests read 0 as goods and 1 to 3
        // as tours, food and hotel.
        return (PublishFragment) a.getSupportFragmentManager().getFragments().get(index);
    }

    /** Long-presses a row, picks an action and returns the menu's actions. */
    private static String menu(PublishFragment f, int item) {
        // Only the first visible row is pressed, and item picks the menu entry; the returned list
        // reads like [删除].
        f.recyclerView.getChildAt(0).performLongClick();
        idle();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(menu.getRecyclerView().findViewHolderForAdapterPosition(item).itemView);
        return String.valueOf(menu.getItems());
    }

    private static void confirm() throws Exception {
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确定删除?", ask.getContentView().getText().toString());
        click(ask.getActionButton(DialogAction.POSITIVE));
        settle();
    }

    private static JsonObject goods(String id, String user, String name, int isPub) {
        // deepCopy leaves the template entry unchanged, and the call throws if server.goods is
        // empty.
        JsonObject o = server.goods.get(0).deepCopy();
        o.addProperty("id", id);
        o.addProperty("userId", user);
        o.addProperty("name", name);
        o.addProperty("isPub", isPub);
        return o;
    }

    private static JsonObject find(String id) {
        return server.goods.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static String names(PublishFragment f) {
        StringBuilder s = new StringBuilder();
        for (Object o : ((BaseQuickAdapter<?, ?>) f.recyclerView.getAdapter()).getData()) {
            // Goods tabs hold GoodsBean and the others TypeBean; names are joined by commas,
            // giving an empty string for an empty list.
            s.append(s.length() == 0 ? "" : ",").append(o instanceof GoodsBean ? ((GoodsBean) o).getName() : ((TypeBean) o).getName());
        }
        return s.toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
