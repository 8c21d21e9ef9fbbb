/*
 * Drives the goods publishing screen under Robolectric against the ServerTest server and checks
 * what it stores. The flow runs from the home screen's post menu through the pickers, price input,
 * picture upload, the comparison list and submit. The helpers work the real widgets: choose taps a
 * row in a MaterialDialog list, date sets the DatePicker inside an AlertDialog, and pick runs the
 * image selector activity and hands its result back with receiveResult. The type, area and street
 * lists arrive asynchronously, so tests read private fields by reflection and wait for them before
 * using a picker. The server already holds one item, server.goods.get(0), which the edit tests
 * reuse.
 */
package com.zallelor.xmnw.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.common.view.WebViewActivity;
import com.zallelor.xmnw.module.my.bean.GoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class PublishGoodsTest extends ServerTest {

    @Test
    public void publishGoodsFromPostMenu() throws Exception {
        loginAs("zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the post tab shows a DialogFragment tagged "publish", and its goods entry starts
        // PublishActivity.
        click(home.findViewById(R.id.ll_tab_post));
        DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("publish");
        click(menu.getView().findViewById(R.id.tv_publish_goods));
        // The screen is built from the intent the menu actually started, so it gets whatever
        // extras the menu put on it.
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // buttons() prefixes each visible label with a space, so for a new item this non-admin
        // account should see only the submit button, e.g. "发布农产品" + " 提交审核".
        assertEquals("发布农产品 提交审核", text(a.findViewById(R.id.tv_title)) + buttons(a));
        // Without these lists the picker dialogs would have no rows to tap.
        waitUntil(() -> field(a, "typeList") != null && field(a, "areaDataList") != null);

        // choose returns the rows as they were before the pick; index 1 selects the second row,
        // 水果.
        assertEquals("[蔬菜, 水果, 茶叶]", choose(a.tvType, 1));
        assertEquals("[元/斤, 元/公斤, 元/个, 元/箱]", choose(a.tvPriceDw, 0));
        // Picking a price unit also sets the stock unit, e.g. 元/斤 leaves 斤 in tvStockDw.
        assertEquals("斤", text(a.tvStockDw));
        assertEquals("[思明区, 湖里区, 集美区]", choose(a.tvArea, 1));
        // Streets are fetched only after an area is picked, so this list is null until then.
        waitUntil(() -> field(a, "streetDataList") != null);
        assertEquals("[湖里街道, 殿前街道]", choose(a.tvStreet, 1));
        assertEquals("水果 湖里区 殿前街道", text(a.tvType) + " " + text(a.tvArea) + " " + text(a.tvStreet));
        // Each pair is the text set and the text the price field keeps: more than two decimals are
        // cut (12.3456 becomes 12.34), a leading zero followed by another digit stays "0", and a
        // bare "." becomes "0.".
        for (String[] typed : new String[][]{{"12.3456", "12.34"}, {"05", "0"}, {".", "0."}, {"0.5", "0.5"}}) {
            a.etPrice.setText(typed[0]);
            assertEquals(typed[1], text(a.etPrice));
        }
        a.etPrice.setText("12.5");
        a.etStock.setText("300");
        a.etName.setText("红富士苹果");
        a.etIntro.setText("甜");
        a.etMapAddress.setText("湖里大道1号");
        a.etContent.setText("新鲜");
        // Start is two days ahead and end twelve, so the range passes the start-not-in-the-past
        // check and the 30-day limit.
        date(a.tvStartTime, 2);
        date(a.tvEndTime, 12);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Two small images are written where the image selector reads from, giving its grid
        // positions 0 and 1 to pick.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "apple.png"));
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "pear.jpg"));
        pick(a, a.ivCover, 0);
        pick(a, a.findViewById(R.id.iv_add_pic), 0, 1);
        // One cover upload plus two carousel uploads make three server pictures, and the carousel
        // shows two thumbnails.
        waitUntil(() -> a.llCarousel.getChildCount() == 2 && server.pics.size() == 3);
        click(a.llCarousel.getChildAt(0));
        // Tapping a carousel thumbnail asks for confirmation; the positive button removes it.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> a.llCarousel.getChildCount() == 1);
        // Removing the thumbnail also removes its upload on the server, leaving the cover (type 1)
        // and one carousel picture (type 2).
        assertEquals("[1, 2]", server.pics.stream().map(p -> p.get("uploadType").getAsString()).collect(Collectors.toList()).toString());

        // Comparing looks up listed items with the typed name; the server's existing item has the
        // same name, so the list has one row.
        click(a.findViewById(R.id.tv_publish_compare));
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("compare") != null);
        // The dialog's RecyclerView must be laid out before its children can be read.
        idle();
        RecyclerView compared = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("compare")).getView().findViewById(R.id.rv_compare);
        assertEquals("1 红富士苹果", compared.getChildCount() + " " + text(compared.getChildAt(0).findViewById(R.id.tv_name)));
        // A tapped row opens WebViewActivity on the goods detail page for that row's id, here g1.
        click(compared.getChildAt(0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName() + " " + server.url() + "/app/wsnc/goodsDetail?id=g1",
                detail.getComponent().getClassName() + " " + detail.getStringExtra("url"));

        click(a.btnSubmit);
        // A successful submit closes the screen, and the toast says it is waiting for review.
        waitUntil(a::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject goods = server.goods.get(0);
        // The stored item's id is the objId the cover upload carried, and its thumbnail is that
        // upload's src, so pictures uploaded before submit belong to the item.
        assertEquals(server.pics.get(0).get("objId"), goods.get("id"));
        assertEquals(server.pics.get(0).get("src"), goods.get("thumbnail"));
        String stored = "";
        // The values are joined with a trailing space after each one. County and street are stored
        // as codes, not the names shown, and a submit by this account stores isPub 3. That is the
        // status whose admin buttons are refuse and publish.
        for (String key : new String[]{"name", "price", "price_dw", "stock", "stock_dw", "type", "county", "street", "userId", "isPub"}) {
            stored += goods.get(key).getAsString() + " ";
        }
        assertEquals("红富士苹果 12.5 元/斤 300 斤 水果 HULI HULI_DIANQIAN 2 3 ", stored);
        // After submitting, the my-module PublishActivity is started with the name "我的发布".
        Intent mine = shadowOf(a).getNextStartedActivity();
        assertEquals(com.zallelor.xmnw.module.my.view.PublishActivity.class.getName() + " 我的发布",
                mine.getComponent().getClassName() + " " + mine.getStringExtra("name"));
    }

    /** Each missing or wrong value stops publishing with its toast; the listing may span 30 days, not 32. */
    @Test
    public void formChecks() throws Exception {
        loginAs("nongchang");
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        waitUntil(() -> field(a, "typeList") != null && field(a, "areaDataList") != null);
        // Comparing requires a name; with none it stops at a toast.
        click(a.findViewById(R.id.tv_publish_compare));
        assertEquals("您未填写商品名", ShadowToast.getTextOfLatestToast());
        a.etName.setText("榴莲");
        click(a.findViewById(R.id.tv_publish_compare));
        // A name with no listed match returns the "none listed" toast after the server replies, so
        // it is waited for.
        waitUntil(() -> "暂未相关上架商品".equals(ShadowToast.getTextOfLatestToast()));
        // The name is cleared again so that submit reaches the name check later in its order.
        a.etName.setText("");

        // Submit checks fields in a fixed order and shows one toast per failure. The order is
        // price unit, type, area, street, then the text fields, dates, contacts, address and
        // content, then the date rules, and last the thumbnail.
        expect(a, "请选择价格单位");
        choose(a.tvPriceDw, 1);
        expect(a, "请选择类型");
        choose(a.tvType, 2);
        // The street picker refuses to open before an area is chosen.
        click(a.tvStreet);
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());
        expect(a, "请选择区域");
        choose(a.tvArea, 2);
        waitUntil(() -> field(a, "streetDataList") != null);
        expect(a, "请选择镇");
        choose(a.tvStreet, 0);
        // The contact fields are emptied so that their own checks are reached.
        a.etLinkMan.setText("");
        a.etLinkTel.setText("");
        expect(a, "请输入商品名称", a.etName, "铁观音");
        expect(a, "请输入商品简介", a.etIntro, "安溪");
        // A price of "0" counts as missing, and so does a stock of "0" below.
        a.etPrice.setText("0");
        expect(a, "请输入价格", a.etPrice, "200");
        a.etStock.setText("0");
        expect(a, "请输入数量", a.etStock, "9");
        expect(a, "请选择开始时间");
        // A start of today passes the missing-start check but fails later: it is earlier than the
        // current time.
        date(a.tvStartTime, 0);
        expect(a, "请选择结束时间");
        date(a.tvEndTime, 1);
        expect(a, "请输入联系人姓名", a.etLinkMan, "李四");
        expect(a, "请输入联系电话", a.etLinkTel, "0592-5550000");
        expect(a, "请输入详细地址", a.etMapAddress, "集美路");
        expect(a, "请输入内容", a.etContent, "春茶");
        expect(a, "开始时间不能早于当前时间");
        // A start five days ahead with an end one day ahead fails because the end is before the
        // start.
        date(a.tvStartTime, 5);
        expect(a, "结束时间不能小于开始时间");
        // An end at day 37 is 32 days after the start at day 5, over the 30-day limit; day 35 is
        // exactly 30 and passes.
        date(a.tvEndTime, 37);
        expect(a, "开始时间和结束时间间隔不能超过30天");
        date(a.tvEndTime, 35);
        expect(a, "请选择缩略图");
        // No failed submit adds an item; the server still holds only its original one.
        assertEquals(1, server.goods.size());
    }

    /**
     * An administrator gets the buttons of the item's status (the list's filter it was opened from; a new item
     * only "publish"), and each button stores its status on the same item.
     */
    @Test
    public void adminButtonsFollowStatus() throws Exception {
        loginAs("admin");
        // A new item opened by an administrator shows only the publish button.
        assertEquals(" 发布", buttons(Robolectric.buildActivity(PublishActivity.class).setup().get()));
        // A copy is edited so the server's record is untouched. The empty slider array gives the
        // bean an empty carousel.
        JsonObject stored = server.goods.get(0).deepCopy();
        stored.add("slider", new JsonArray());
        GoodsBean bean = new Gson().fromJson(stored, GoodsBean.class);
        // Each case holds the status passed as "type", the expected button labels, the button to
        // press (0 means none) and the isPub expected afterwards. The same button keeps its stored
        // status while its label changes: btnUnpub reads 保存 at status 0 and 取消发布 at status 1.
        Object[][] cases = {{"4", "", 0, ""}, {"3", " 不通过 发布", R.id.btn_refuse, "4"}, {"0", " 保存 发布", R.id.btn_unpub, "0"},
                {"1", " 取消发布 保存", R.id.btn_publish, "1"}};
        for (Object[] c : cases) {
            Intent intent = new Intent().putExtra("bean", bean).putExtra("type", (String) c[0]);
            PublishActivity a = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
            assertEquals("编辑农产品" + c[1], text(a.findViewById(R.id.tv_title)) + buttons(a));
            if ((int) c[2] != 0) {
                // The click waits until the bean's street has been resolved into selectStreetData.
                waitUntil(() -> field(a, "selectStreetData") != null);
                click(a.findViewById((int) c[2]));
                waitUntil(a::isFinishing);
                assertEquals(c[3], server.goods.get(0).get("isPub").getAsString());
            }
        }
        // Every button saved onto the existing item; none created a new one.
        assertEquals(1, server.goods.size());
    }

    /** The owner submits an edited item again with the stock it shows, a fraction included. */
    @Test
    public void resubmitGoodsWithFractionalStock() throws Exception {
        loginAs("zhangsan");
        JsonObject stored = server.goods.get(0).deepCopy();
        // The stock is set to a fraction as text, so the form must carry 1.5 through to the server
        // unchanged.
        stored.addProperty("stock", "1.5");
        stored.add("slider", new JsonArray());
        Intent intent = new Intent().putExtra("bean", new Gson().fromJson(stored, GoodsBean.class));
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        // Submitting waits for the bean's street to be resolved, as in the admin test.
        waitUntil(() -> field(a, "selectStreetData") != null);
        click(a.btnSubmit);
        waitUntil(a::isFinishing);
        assertEquals("提交成功，等待审核 1.5", ShadowToast.getTextOfLatestToast() + " " + server.goods.get(0).get("stock").getAsString());
    }

    /**
     * The toast is read right after the click, so this fits only checks that fail without a server
     * call.
     */
    private static void expect(PublishActivity a, String toast) {
        click(a.btnSubmit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Submits, expects the toast, then fills the field it asked for. */
    private static void expect(PublishActivity a, String toast, EditText field, String value) {
        expect(a, toast);
        field.setText(value);
    }

    /**
     * Labels of visible buttons in the order submit, refuse, unpublish, publish, each after a
     * space; with none visible the result is "".
     */
    private static String buttons(PublishActivity a) {
        String shown = "";
        for (TextView b : new TextView[]{a.btnSubmit, a.btnRefuse, a.btnUnpub, a.btnPublish}) {
            shown += b.getVisibility() == View.VISIBLE ? " " + text(b) : "";
        }
        return shown;
    }

    /** Opens the picker dialog of this field, picks row {@code index} and returns the dialog's rows. */
    private static String choose(View field, int index) {
        click(field);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The rows are captured before the click, because the pick dismisses the dialog.
        String rows = String.valueOf(dialog.getItems());
        // idle lets the list lay out its rows; without it findViewHolderForAdapterPosition returns
        // null.
        idle();
        click(dialog.getRecyclerView().findViewHolderForAdapterPosition(index).itemView);
        return rows;
    }

    /** Picks today plus {@code days} in the time picker the field opens. */
    private static void date(View field, int days) {
        click(field);
        // Calendar.add rolls over month and year ends, so a day count such as 37 still gives a
        // valid date.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The DatePicker is reached by position: the first child of the custom view, then that
        // child's first child's first child.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks pictures in the picker screen the button opens and hands its result back as the system does. */
    private static void pick(Activity a, View button, int... files) {
        click(button);
        // The button starts the selector for a result; its request intent is both the selector's
        // input and the key for receiveResult.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class, request).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int f : files) {
            ((GridView) root.getChildAt(1)).performItemClick(null, f, f);
        }
        // The second child of the selector's top bar is the confirm button, which sets the
        // selector's result and finishes it.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(1));
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String text(View view) {
        // Any view that is not a TextView fails here with ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
