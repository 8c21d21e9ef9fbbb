/*
 * Robolectric tests for markets and their price rows, run against the in-process server as a
 * company account and as the admin. Add and edit forms are started for a result. The test builds
 * each form from the recorded request, submits it, then hands the form's result back to the list
 * with receiveResult, and the list then shows the change. Helpers cover the parts of the UI a test
 * cannot tap directly: a timed long press, the 操作 menu dialog, the image picker, the date picker
 * and the refresh listener. Rows are compared as joined text, and server records as |-joined field
 * values.
 */
package com.zallelor.xmnw.module.my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.home.view.PublishMarketActivity;
import com.zallelor.xmnw.module.home.view.PublishMarketDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Markets (my tab's quotation row) and their price rows. */
public class MarketsTest extends ServerTest {

    /**
     * The company sees only its seeded market. A market it adds is stored at the front of the
     * server list under USERID 3.
     */
    @Test
    public void companyKeepsItsMarkets() throws Exception {
        loginAs("nongchang");
        final MarketListActivity list = start(MarketListActivity.class, openQuotation());
        waitUntil(() -> rows(list.recyclerView).equals("厦门农产品批发市场"));

        // add: each missing value is named until the form is complete
        click(list.findViewById(R.id.tv_opt));
        // The form's request Intent is kept because done must return the form's result against
        // that same request.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        PublishMarketActivity add = start(PublishMarketActivity.class, request);
        // Each failed submit names the next missing value, in this order: picture, then name, then
        // content.
        assertToast("请选择缩略图", add);
        pickPicture(add);
        assertToast("请输入名称", add);
        text(add, R.id.et_name, "集美菜市场");
        assertToast("请输入内容", add);
        text(add, R.id.et_content, "蔬菜水果");
        done(list, request, add);
        waitUntil(() -> rows(list.recyclerView).equals("集美菜市场,厦门农产品批发市场"));
        JsonObject added = server.markets.get(0);
        // THUMBNAIL must equal the src of the first picture uploaded to the server.
        assertEquals("3|集美菜市场|蔬菜水果|" + server.pics.get(0).get("src").getAsString(),
                values(added, "USERID", "NAME", "CONTENT", "THUMBNAIL"));

        // edit
        longPress(list.recyclerView.getChildAt(0));
        menuItem(0);
        request = shadowOf(list).getNextStartedActivityForResult().intent;
        PublishMarketActivity edit = start(PublishMarketActivity.class, request);
        // Editing reuses the add form under the title 编辑行情, prefilled, so only the name is changed
        // and the content carries over.
        assertEquals("编辑行情", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        text(edit, R.id.et_name, "集美农贸市场");
        done(list, request, edit);
        waitUntil(() -> rows(list.recyclerView).equals("集美农贸市场,厦门农产品批发市场"));
        assertEquals("集美农贸市场|蔬菜水果", values(server.markets.get(0), "NAME", "CONTENT"));

        // delete after asking: "取消" keeps the market, "确定" deletes it with its price rows
        longPress(list.recyclerView.getChildAt(1));
        menuItem(1);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        // The 取消 button closes the dialog with no request, so both markets remain.
        assertEquals(2, server.markets.size());
        longPress(list.recyclerView.getChildAt(1));
        menuItem(1);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> rows(list.recyclerView).equals("集美农贸市场"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.markets.size());
        // The deleted market is the seeded one, and its price rows are removed with it, which
        // leaves marketData empty.
        assertEquals(0, server.marketData.size());

        // a row opens its price data
        click(list.recyclerView.getChildAt(0));
        Intent data = shadowOf(list).getNextStartedActivity();
        // A plain click starts the price list, passing the market's server id and its current name
        // as extras.
        assertEquals(MarketDataListActivity.class.getName(), data.getComponent().getClassName());
        assertEquals(added.get("MARKET_ID").getAsString() + "|集美农贸市场",
                data.getStringExtra("id") + "|" + data.getStringExtra("marketName"));
    }

    /**
     * 31 copies of the seeded market with fresh ids make 32 markets: a first page of 30, then 2
     * more. Clearing the server and refreshing must leave only the placeholder row.
     */
    @Test
    public void marketListPagesAndRefreshes() throws Exception {
        loginAs("nongchang");
        for (int i = 1; i <= 31; i++) {
            JsonObject market = server.markets.get(0).deepCopy();
            market.addProperty("MARKET_ID", "p" + i);
            server.markets.add(market);
        }
        MarketListActivity list = start(MarketListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketListActivity.class));
        pageThrough(list.recyclerView, 32);
        server.markets.clear();
        pull(list.refreshLayout, list.recyclerView);
    }

    @Test
    public void adminKeepsPriceRows() throws Exception {
        loginAs("admin");
        final MarketListActivity markets = start(MarketListActivity.class, openQuotation());
        waitUntil(() -> rows(markets.recyclerView).equals("厦门农产品批发市场"));
        click(markets.recyclerView.getChildAt(0));
        final MarketDataListActivity list = start(MarketDataListActivity.class, shadowOf(markets).getNextStartedActivity());
        // A price row reads as its name, one space, then the price prefixed with ￥.
        waitUntil(() -> rows(list.recyclerView).equals("大白菜 ￥1.2"));
        assertEquals("厦门农产品批发市场", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        // add: an empty field is named by its hint, then the picture is asked for
        click(list.findViewById(R.id.tv_opt));
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        PublishMarketDataActivity add = start(PublishMarketDataActivity.class, request);
        text(add, R.id.et_name, "西红柿");
        text(add, R.id.et_rank, "特级");
        text(add, R.id.et_price, "3.5");
        text(add, R.id.et_high_price, "4.0");
        // With four fields filled, the still-empty fifth field is named. Unlike the market form,
        // the text fields here are checked before the picture.
        assertToast("请输入最低价", add);
        text(add, R.id.et_low_price, "3.0");
        text(add, R.id.et_deal, "1200");
        click(add.findViewById(R.id.tv_time));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so passing 4 is stored as the fifth month in PTIME,
        // with a time of 00:00:00.
        datePicker(picker.getWindow().getDecorView()).updateDate(2024, 4, 2);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertToast("请选择缩略图", add);
        pickPicture(add);
        done(list, request, add);
        waitUntil(() -> rows(list.recyclerView).equals("西红柿 ￥3.5,大白菜 ￥1.2"));
        // MARKET_ID and MARKET_NAME match the extras the list was opened with. The form has no
        // fields for them.
        assertEquals("m1|厦门农产品批发市场|西红柿|特级|3.5|4.0|3.0|1200|2024-05-02 00:00:00|" + server.pics.get(0).get("src").getAsString(),
                values(server.marketData.get(0), "MARKET_ID", "MARKET_NAME", "PRNAME", "PRANK", "PRICE", "HPRICE", "LPRICE", "PDEAL", "PTIME", "THUMBNAIL"));

        // edit: a long press opens the menu only (it used to open the detail too)
        shadowOf(list).clearNextStartedActivities();
        longPress(list.recyclerView.getChildAt(0));
        assertNull(shadowOf(list).getNextStartedActivity());
        menuItem(0);
        request = shadowOf(list).getNextStartedActivityForResult().intent;
        PublishMarketDataActivity edit = start(PublishMarketDataActivity.class, request);
        assertEquals("编辑数据", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        text(edit, R.id.et_price, "3.8");
        done(list, request, edit);
        waitUntil(() -> rows(list.recyclerView).equals("西红柿 ￥3.8,大白菜 ￥1.2"));
        // The edit updates the row in place: the price becomes 3.8 and there are still 2 rows.
        assertEquals("3.8|2", server.marketData.get(0).get("PRICE").getAsString() + "|" + server.marketData.size());

        // a row opens its detail with all its values
        click(list.recyclerView.getChildAt(0));
        MarketDataDetailActivity detail = start(MarketDataDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // The detail screen prefixes the three prices with ￥ and shows the deal value as stored.
        assertEquals("西红柿|特级|￥3.8|2024-05-02 00:00:00|￥4.0|￥3.0|1200", detail.tvName.getText() + "|" + detail.tvRank.getText()
                + "|" + detail.tvPrice.getText() + "|" + detail.tvTime.getText() + "|" + detail.tvHighPrice.getText()
                + "|" + detail.tvLowPrice.getText() + "|" + detail.tvDeal.getText());

        // delete after asking
        longPress(list.recyclerView.getChildAt(1));
        // Row 1 is the seeded 大白菜 row, which sits below the added one.
        menuItem(1);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> rows(list.recyclerView).equals("西红柿 ￥3.8"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.marketData.size());
    }

    /**
     * A company gets no add button and no menu on a long press, yet the price list pages and
     * refreshes the same way the market list does.
     */
    @Test
    public void companyOnlyViewsPriceRowsPagedAndRefreshed() throws Exception {
        loginAs("nongchang");
        for (int i = 1; i <= 31; i++) {
            JsonObject row = server.marketData.get(0).deepCopy();
            row.addProperty("MARKETDATA_ID", "p" + i);
            server.marketData.add(row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketDataListActivity.class)
                .putExtra("id", "m1").putExtra("marketName", "厦门农产品批发市场");
        MarketDataListActivity list = start(MarketDataListActivity.class, intent);
        assertEquals(View.GONE, list.findViewById(R.id.tv_opt).getVisibility());
        pageThrough(list.recyclerView, 32);
        longPress(list.recyclerView.getChildAt(0));
        // Robolectric resets dialogs between tests, so null means this test opened none.
        assertNull(ShadowDialog.getLatestDialog());
        server.marketData.clear();
        pull(list.refreshLayout, list.recyclerView);
    }

    /** HomeActivity's my tab, its quotation row: the Intent it starts. */
    private static Intent openQuotation() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab_my));
        click(home.findViewById(R.id.view_quotation));
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Robolectric's setup runs the activity through create, start and resume and makes it visible,
     * so its views can be clicked at once.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a small real picture in the picker stand-in and feeds its result back; waits till it shows. */
    private static void pickPicture(Activity activity) throws Exception {
        // An 8x8 PNG is written to the public Pictures folder, giving the picker exactly one image
        // for its first grid item.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "market.png"));
        final ImageView cover = activity.findViewById(R.id.iv_cover);
        click(cover);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImgSelActivity picker = start(ImgSelActivity.class, request);
        // The picker's views are reached by position. The grid is the root's second child, and the
        // control that returns the choice is the second child of the root's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(1));
        // Robolectric does not deliver results between activities, so the picker's result code and
        // Intent are handed to the form by hand.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The cover counts as showing the picture only once its drawable is a BitmapDrawable.
        waitUntil(() -> cover.getDrawable() instanceof BitmapDrawable);
    }

    /** "完成", then the form's answer goes back to the list as the system does. */
    private static void done(Activity list, Intent request, final Activity form) throws Exception {
        // The form must both finish and show 保存成功 before its result is passed to the list, matched
        // to the request the list started.
        click(form.findViewById(R.id.tv_opt));
        waitUntil(() -> form.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static void pageThrough(final RecyclerView recycler, final int total) throws Exception {
        // A page holds 30 rows, so the first load must reach exactly 30. Scrolling to index 29
        // requests the rest: a total of 32 means a second page of 2.
        waitUntil(() -> recycler.getAdapter().getItemCount() == 30);
        recycler.scrollToPosition(29);
        waitUntil(() -> recycler.getAdapter().getItemCount() == total);
    }

    /** A finished pull calls the layout's listener (the spinner's animation before it does not run here). */
    private static void pull(SwipeRefreshLayout layout, final RecyclerView recycler) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        // Once the listener reloads from an emptied server, exactly one child remains, and it is
        // the 暂无数据 placeholder.
        waitUntil(() -> recycler.getChildCount() == 1
                && "暂无数据".equals(((TextView) recycler.getChildAt(0).findViewById(R.id.tv)).getText().toString()));
    }

    /** A finger held on the row past the long-press time, then lifted. */
    private static void longPress(View row) {
        // DOWN and UP share the down time t, so they form a single gesture. Idling the main looper
        // past the long-press timeout plus 200 ms lets the view's pending long-press check fire
        // before the finger lifts.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** An item of the "操作" menu: 0 编辑, 1 删除. */
    private static void menuItem(int which) {
        // Menu entries are children of the dialog's RecyclerView, so the index is each entry's
        // on-screen position.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(which));
    }

    /**
     * Searches depth-first for the first DatePicker, descending only into ViewGroups. Returns null
     * when no DatePicker is found.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles (and prices) of the rows on screen. */
    private static String rows(RecyclerView recycler) {
        // Rows are joined by commas. A missing tv_title or tv_price adds nothing for that part,
        // and a price gets one leading space, as in 大白菜 ￥1.2.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = recycler.getChildAt(i).findViewById(R.id.tv_title);
            TextView price = recycler.getChildAt(i).findViewById(R.id.tv_price);
            s.append(i == 0 ? "" : ",").append(title == null ? "" : title.getText())
                    .append(price == null ? "" : " " + price.getText());
        }
        return s.toString();
    }

    private static String values(JsonObject o, String... keys) {
        StringBuilder s = new StringBuilder();
        for (String key : keys) {
            // Joins each key's value as a string with |, in the given key order; for example,
            // USERID, NAME gives 3|集美菜市场.
            s.append(s.length() == 0 ? "" : "|").append(o.get(key).getAsString());
        }
        return s.toString();
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertToast(String toast, Activity form) {
        // Submits the form and checks the latest toast. A rejected form stays open, so the test
        // can fill more fields and submit again.
        click(form.findViewById(R.id.tv_opt));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
