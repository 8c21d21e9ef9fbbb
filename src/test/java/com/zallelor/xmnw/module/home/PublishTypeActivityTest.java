/*
 * Drives PublishTypeActivity against the shared test server: items are created from the home post
 * menu or a direct intent, edited from the publications screen, and approved there through a
 * long-press menu. Each test reads the title and the four action buttons, follows the validation
 * toasts, and ends by checking the JSON records the server keeps in tours and pics. Lists, uploads
 * and saves come back through the main looper, so helpers wait on visible state (private list
 * fields, adapter sizes, decoded bitmaps, isFinishing) before tapping on. pick runs the real
 * picker activity and hands its answer back.
 */
package com.zallelor.xmnw.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.home.view.PublishFragmentDialog;
import com.zallelor.xmnw.module.home.view.PublishTypeActivity;
import com.zallelor.xmnw.module.my.bean.TypeBean;
import com.zallelor.xmnw.module.my.view.PublishActivity;
import com.zallelor.xmnw.module.my.view.PublishFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

/** Publishing tours, food and hotels (PublishTypeActivity) and reviewing them from my publications. */
public class PublishTypeActivityTest extends ServerTest {

    /** A 2x2 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    @Test
    public void publishTourFromPostMenu() throws Exception {
        loginAs("admin");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The post tab shows a dialog fragment tagged "publish"; its tours entry starts the
        // activity built just below.
        click(home, R.id.ll_tab_post);
        PublishFragmentDialog menu = (PublishFragmentDialog) home.getSupportFragmentManager().findFragmentByTag("publish");
        menu.getView().findViewById(R.id.tv_publish_tours).performClick();
        PublishTypeActivity a = Robolectric.buildActivity(PublishTypeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Title followed by the four buttons: an admin creating a tour sees only the publish
        // button.
        assertEquals("发布景点 - - - 发布", text(a, R.id.tv_title) + buttons(a));

        // County 0 and street 1 of the server's lists give the area and street checked next.
        pickArea(a, 0, 1);
        assertEquals("思明区 中华街道", text(a, R.id.tv_area) + " " + text(a, R.id.tv_street));
        // The price is typed with three decimals and the record keeps 120.55, so the field drops
        // digits past the second.
        fill(a, "鼓浪屿一日游", "120.555");
        type(a, R.id.et_discount, "8.5");
        type(a, R.id.et_keywords, "海岛");
        ((RatingBar) a.findViewById(R.id.et_hot)).setRating(4);
        // These two switches, with hot left off, become isRecommend 1, isHot 0 and isSpec 1 in the
        // saved record.
        click(a, R.id.tv_is_recommend);
        click(a, R.id.tv_is_spec);
        click(a, R.id.et_open_time);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May and the field reads 2030-05-01.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2030, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030-05-01 00:00:00", text(a, R.id.et_open_time));

        click(a, R.id.btn_publish);
        // Publishing is refused while no cover has been picked.
        assertEquals("请添加缩略图", ShadowToast.getTextOfLatestToast());
        ImageView cover = a.findViewById(R.id.iv_cover);
        pick(a, R.id.iv_cover, 0);
        // The picked file is not shown at once, so the test waits for a decoded bitmap before
        // going on.
        waitUntil(() -> cover.getDrawable() instanceof BitmapDrawable);
        pick(a, R.id.iv_add_pic, 0, 1);
        LinearLayout carousel = a.findViewById(R.id.ll_carousel);
        waitUntil(() -> carousel.getChildCount() == 2 && ((ImageView) carousel.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
        // Tapping a carousel image asks for confirmation; confirming removes it, leaving one
        // image.
        carousel.getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> carousel.getChildCount() == 1);
        // Two picture records already exist on the server before the item itself is saved.
        assertEquals(2, server.pics.size());

        click(a, R.id.btn_publish);
        waitUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved record carries the rating as hot 4, the county as the code SIMING, and isPub
        // 1.
        JsonObject tour = server.tours.get(0);
        assertEquals("tours 鼓浪屿一日游 120.55 8.5 4 SIMING 中华街道 2030-05-01 00:00:00 1 0 1 1", values(tour, "type",
                "name", "price", "discount", "hot", "county", "street", "openTime", "isRecommend", "isHot", "isSpec", "isPub"));
        // Every picture record is tied to the new record's id, and the first one is the record's
        // thumbnail.
        for (JsonObject pic : server.pics) {
            assertEquals(tour.get("id"), pic.get("objId"));
        }
        assertEquals(tour.get("thumbnail"), server.pics.get(0).get("src"));
    }

    @Test
    public void editTourFromMyPublications() throws Exception {
        // A tour of userId 2 in isPub 3, the state that the admin's review page lists.
        server.tours.add(JsonParser.parseString("{id:'t1',userId:'2',type:'tours',name:'鼓浪屿一日游',intro:'海岛风光',"
                + "price:'120',discount:'8.5',hot:'4',county:'SIMING',street:'中华街道',remark:'环岛游览',isPub:3}").getAsJsonObject());
        loginAs("admin");
        PublishActivity list = startMyPublications();
        // Page 1 of the review screen lists it; the row's tv_collect view opens the editor for it.
        rows(page(list, 1), 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collect).performClick();
        PublishTypeActivity a = Robolectric.buildActivity(PublishTypeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // For an item in isPub 3 the editor shows the refuse and publish buttons.
        assertEquals("编辑景点 - 不通过 - 发布", text(a, R.id.tv_title) + buttons(a));
        // The street list for the stored county loads by itself; only once it is there does the
        // street tap offer choices.
        waitUntil(() -> field(a, "streetDataList") != null);
        assertEquals("思明区 中华街道 8.5 4.0", text(a, R.id.tv_area) + " " + text(a, R.id.tv_street) + " "
                + text(a, R.id.et_discount) + " " + ((RatingBar) a.findViewById(R.id.et_hot)).getRating());
        // Street 0 of 思明区 is 鹭江街道, which replaces the stored street.
        click(a, R.id.tv_street);
        choose(0);
        type(a, R.id.et_name, "鼓浪屿二日游");
        click(a, R.id.btn_publish);
        waitUntil(a::isFinishing);
        // Saving an edit updates t1 in place instead of adding a record, and sets isPub 1.
        assertEquals(1, server.tours.size());
        assertEquals("t1 鼓浪屿二日游 SIMING 鹭江街道 4 1", values(server.tours.get(0), "id", "name", "county", "street", "hot", "isPub"));
    }

    @Test
    public void personSubmitsFoodAfterEachCheck() throws Exception {
        loginAs("zhangsan");
        PublishTypeActivity a = Robolectric.buildActivity(PublishTypeActivity.class, new Intent()
                .putExtra("type", PublishTypeActivity.TYPE_FOOD)).setup().get();
        // A personal user creating food sees only the submit button, and the recommend, hot and
        // feature rows are hidden.
        assertEquals("发布美食 提交审核 - - -", text(a, R.id.tv_title) + buttons(a));
        for (int row : new int[]{R.id.tour_recommend, R.id.tour_hot, R.id.tour_feature}) {
            assertEquals(View.GONE, a.findViewById(row).getVisibility());
        }
        waitUntil(() -> field(a, "areaDataList") != null);
        // The checks run in a fixed order: area, street, title, intro, price, cover, content;
        // filling each one moves the toast on to the next.
        submitExpecting(a, "请选择区域");
        click(a, R.id.tv_street);
        // The street list is refused until an area is chosen.
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_area);
        choose(1);
        submitExpecting(a, "请选择镇");
        waitUntil(() -> field(a, "streetDataList") != null);
        click(a, R.id.tv_street);
        choose(0);
        submitExpecting(a, "请输入标题");
        type(a, R.id.et_name, "沙茶面");
        submitExpecting(a, "请输入商品简介");
        type(a, R.id.et_intro, "闽南风味");
        submitExpecting(a, "请输入正确的价格");
        // A lone dot becomes "0.", which still fails the price check.
        type(a, R.id.et_price, ".");
        assertEquals("0.", text(a, R.id.et_price));
        submitExpecting(a, "请输入正确的价格");
        // Each pair is typed text and kept text: a leading 0 drops the digit after it, price
        // digits past the second decimal are dropped, and a discount of 12 becomes 10.
        int[] fields = {R.id.et_price, R.id.et_price, R.id.et_discount, R.id.et_discount, R.id.et_discount};
        String[] typed = {"05", "15.678", "05", "12", "9.5"}, kept = {"0", "15.67", "0", "10", "9.5"};
        for (int i = 0; i < fields.length; i++) {
            type(a, fields[i], typed[i]);
            assertEquals(kept[i], text(a, fields[i]));
        }
        submitExpecting(a, "请添加缩略图");
        pick(a, R.id.iv_cover, 0);
        // Submitting checks thumbnailData, so the test waits until the picked cover has set it.
        waitUntil(() -> field(a, "thumbnailData") != null);
        submitExpecting(a, "请填写内容");
        type(a, R.id.et_content, "现煮现卖");
        click(a, R.id.btn_submit);
        waitUntil(a::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // Submitted, not published: the record has zhangsan's userId 2, area 1 as HULI, and isPub
        // 3.
        assertEquals("food 2 沙茶面 15.67 9.5 HULI 湖里街道 3", values(server.tours.get(0), "type", "userId", "name", "price",
                "discount", "county", "street", "isPub"));
    }

    /** Tapped before the server has answered, the area field of a new item and the street field of an edit ask to wait. */
    @Test
    public void areaAndStreetTappedBeforeTheirListsArrive() throws Exception {
        loginAs("zhangsan");
        TypeBean bean = new Gson().fromJson("{id:'t1',name:'鼓浪屿一日游',county:'SIMING',street:'中华街道',isPub:3}", TypeBean.class);
        synchronized (server) { // the server answers only after the taps
            // A new item has no bean; tapped while the server is held back, the area field only
            // toasts.
            click(Robolectric.buildActivity(PublishTypeActivity.class).setup().get(), R.id.tv_area);
            assertEquals("区域加载中，请稍后", ShadowToast.getTextOfLatestToast());
            // An edit carries its county in the bean, so here the street field is the one that
            // toasts.
            click(Robolectric.buildActivity(PublishTypeActivity.class, new Intent().putExtra("bean", bean)).setup().get(), R.id.tv_street);
            assertEquals("镇街加载中，请稍后", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adminEditButtonsFollowTheStatus() throws Exception {
        server.tours.add(JsonParser.parseString("{id:'h1',type:'hotel',name:'海边民宿',isPub:3}").getAsJsonObject());
        loginAs("admin");
        // The same bean is reused for each status, so the buttons differ only by the status extra.
        TypeBean bean = new Gson().fromJson("{id:'h1',name:'海边民宿',intro:'推窗见海',price:'300',county:'SIMING',"
                + "street:'鹭江街道',content:'近海',thumbnail:'upload/h1.jpg',isPub:0}", TypeBean.class);
        String seen = "";
        for (String status : new String[]{"1", "4", "0"}) {
            PublishTypeActivity a = Robolectric.buildActivity(PublishTypeActivity.class, new Intent()
                    .putExtra("type", PublishTypeActivity.TYPE_HOTEL).putExtra("bean", bean).putExtra("status", status))
                    .setup().get();
            seen += status + ":" + text(a, R.id.tv_title) + buttons(a) + " ";
            if (status.equals("0")) {
                // At status 0 btn_unpub is the one labelled 保存; clicking it saves and closes the
                // screen.
                click(a, R.id.btn_unpub);
                waitUntil(a::isFinishing);
            }
        }
        // Status 1 shows unpublish plus a publish button labelled 保存, status 4 shows no button,
        // and status 0 shows 保存 in the unpublish slot next to 发布.
        assertEquals("1:编辑民宿 - - 取消发布 保存 4:编辑民宿 - - - - 0:编辑民宿 - - 保存 发布 ", seen);
        // The server record started at isPub 3 and reads 0 after that save.
        assertEquals("h1 hotel 海边民宿 SIMING 鹭江街道 0", values(server.tours.get(0), "id", "type", "name", "county", "street", "isPub"));
    }

    @Test
    public void reviewMenuApprovesPendingAndRefusedTours() throws Exception {
        server.tours.add(JsonParser.parseString("{id:'t1',type:'tours',name:'待审核景点',isPub:3}").getAsJsonObject());
        server.tours.add(JsonParser.parseString("{id:'t2',type:'tours',name:'被驳回景点',isPub:4}").getAsJsonObject());
        loginAs("admin");
        // Page 1 of the review screen starts with the pending t1 as its only row.
        View page = page(startMyPublications(), 1);
        approveFirstRow(page, 0);
        // This switches page 1 to refused items, where t2 is the only row.
        page.findViewById(R.id.tv_publish_refuse_2).performClick();
        View row = rows(page, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("不通过", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // A refused row shows its status text and a visible reason view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_reason).getVisibility());
        approveFirstRow(page, 1);
    }

    /** Long-presses the only row, approves it from the menu and waits for the emptied list. */
    private static void approveFirstRow(View page, int tour) throws Exception {
        // A long press opens the review menu, whose first item approves.
        rows(page, 1).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals("通过审核", ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().get(0).toString());
        choose(0);
        // Approval removes the row, so the list is waited on until it is empty.
        rows(page, 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.tours.get(tour).get("isPub").getAsInt());
    }

    /** My publications as the my tab's review row opens it. */
    private static PublishActivity startMyPublications() {
        return Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("name", "发布审核")).setup().get();
    }

    private static View page(PublishActivity list, int index) {
        // Pages are told apart by each PublishFragment's index argument, not by their order in the
        // manager.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof PublishFragment && f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static RecyclerView rows(View page, int count) throws Exception {
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Counts rows through the adapter's data, then idles once more so the new rows are laid
        // out before a view holder is looked up.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == count);
        idle();
        return rows;
    }

    private static void pickArea(PublishTypeActivity a, int county, int street) throws Exception {
        // Both lists come from the server; the street wait follows the county choice because the
        // streets belong to it.
        waitUntil(() -> field(a, "areaDataList") != null);
        click(a, R.id.tv_area);
        choose(county);
        waitUntil(() -> field(a, "streetDataList") != null);
        click(a, R.id.tv_street);
        choose(street);
    }

    private static void fill(Activity a, String name, String price) {
        type(a, R.id.et_name, name);
        // Intro and content are built from the name, so every required text field is filled.
        type(a, R.id.et_intro, name + "简介");
        type(a, R.id.et_price, price);
        type(a, R.id.et_content, name + "内容");
    }

    private static void submitExpecting(Activity a, String toast) {
        click(a, R.id.btn_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks files through the picture picker the app opens and hands its answer back to the app. */
    private static void pick(Activity a, int button, int... files) throws Exception {
        // Both files are rewritten on every call, so the picker has these two pictures to show.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                out.write(Base64.getDecoder().decode(PNG));
            }
        }
        click(a, button);
        // The request the app started for a result is replayed into a real picker activity.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        for (int f : files) {
            // Each listed position is selected in the grid; the first Button found depth-first
            // then confirms.
            find(root, GridView.class).performItemClick(null, f, f);
        }
        find(root, Button.class).performClick();
        // The picker's result code and data go back to the app as its onActivityResult answer.
        shadowOf(a).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void choose(int index) {
        // Reads the list of the latest MaterialDialog; the first idle lets its rows be laid out,
        // the second runs what the selection posted.
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        idle();
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    /** The four action buttons (submit, refuse, unpublish, publish): their words, "-" where hidden. */
    private static String buttons(Activity a) {
        String s = "";
        for (int id : new int[]{R.id.btn_submit, R.id.btn_refuse, R.id.btn_unpub, R.id.btn_publish}) {
            // Each entry starts with a space, so the result follows a title directly: "发布景点" plus
            // " - - - 发布".
            s += " " + (a.findViewById(id).getVisibility() == View.VISIBLE ? text(a, id) : "-");
        }
        return s;
    }

    private static String values(JsonObject o, String... keys) {
        String s = "";
        for (String key : keys) {
            // Values are joined by single spaces via getAsString, so a number such as isPub 1
            // reads "1"; a key missing from the record throws NullPointerException.
            s += (s.isEmpty() ? "" : " ") + o.get(key).getAsString();
        }
        return s;
    }

    private static Object field(Object o, String name) throws Exception {
        // Only fields declared on the runtime class itself are found; inherited ones throw
        // NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first, checking the view itself before its children; returns null when nothing
        // matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * setText passes through the field's filters and watchers, which is what rewrites the price
     * and discount input checked above.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
