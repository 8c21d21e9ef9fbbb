/*
 * Robolectric tests of the user info screen for a person (zhangsan) and a company (nongchang),
 * each opened from the my tab of a home screen kept in a field. Values are changed through each
 * row's input dialog, and saved waits until both the server's user record and the row show the new
 * value. checksRefuseBadInput shows that bad input changes neither. The avatar test runs the image
 * picker, delivers its result by hand and reads the uploaded picture back from the server.
 */
package com.zallelor.xmnw.module.my.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.google.common.io.ByteStreams;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.view.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class UserInfoActivityTest extends ServerTest {

    /**
     * The controller is kept so that personEditsTheirInfo can pause and resume the same home
     * screen after the info screen closes.
     */
    private ActivityController<HomeActivity> home;

    /** Logs in, opens the my tab of the home screen and its user info row, and waits for the user's fields. */
    private UserInfoActivity openUserInfo(final String username) throws Exception {
        loginAs(username);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get(), R.id.ll_tab_my);
        click(home.get(), R.id.view_user_info);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // The fields fill in after setup, so the username label showing the login name marks them
        // as loaded.
        waitUntil(() -> username.equals(text(activity, R.id.tv_username)));
        return activity;
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the row's dialog and enters the value; false when the dialog's OK button stays disabled. */
    private static boolean enter(Activity activity, int row, String value) {
        click(activity, row);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(value);
        View ok = dialog.getActionButton(DialogAction.POSITIVE);
        // A disabled OK is left unpressed and the dialog stays open; the short phone number hits
        // this case.
        if (!ok.isEnabled()) {
            return false;
        }
        ok.performClick();
        idle();
        return true;
    }

    /** The text of the latest toast, also of one that shows its text in a view of its own. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A null toast, or one without a custom view, falls back to ShadowToast's text; otherwise
        // the first TextView in the view's tree is read.
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : find(toast.getView(), TextView.class).getText().toString();
    }

    /** Waits until the server holds the value and the screen shows it. */
    private static void saved(final Activity activity, final String username, final String key, final int row,
                              final String value) throws Exception {
        // Both conditions must hold at once, so a value saved on the server but not yet shown
        // keeps the test waiting.
        waitUntil(() -> value.equals(stored(username, key)) && value.equals(text(activity, row)));
    }

    private static String stored(String username, String key) {
        // A missing key gives null, which never equals the awaited value.
        return server.user(username).has(key) ? server.user(username).get(key).getAsString() : null;
    }

    @Test
    public void personEditsTheirInfo() throws Exception {
        final UserInfoActivity activity = openUserInfo("zhangsan");
        assertEquals("张三", text(activity, R.id.tv_realname));
        assertEquals("男", text(activity, R.id.tv_sex));
        assertEquals("350203199001011234", text(activity, R.id.tv_id_card));
        assertEquals("13800000001", text(activity, R.id.tv_phone));
        // A person gets the ID card row and no company row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_id_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_company).getVisibility());

        assertTrue(enter(activity, R.id.tv_realname, "李小明"));
        saved(activity, "zhangsan", "name", R.id.tv_realname, "李小明");
        waitUntil(() -> "修改成功".equals(toast()));
        // The first choice of the sex dialog is stored as "0" and shown as 女.
        click(activity, R.id.tv_sex);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(0).performClick();
        waitUntil(() -> "0".equals(stored("zhangsan", "sex")) && "女".equals(text(activity, R.id.tv_sex)));
        enter(activity, R.id.tv_phone, "13912345678");
        saved(activity, "zhangsan", "phone", R.id.tv_phone, "13912345678");
        // the ID card number is typed key by key, its check letter X too
        click(activity, R.id.tv_id_card);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("");
        // Key events from the virtual keyboard map pass through the input field's key handling as
        // typing would, and the X comes with a shift key event.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("11010519491231002X".toCharArray())) {
            dialog.getInputEditText().dispatchKeyEvent(key);
        }
        assertEquals("11010519491231002X", dialog.getInputEditText().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        saved(activity, "zhangsan", "id_card", R.id.tv_id_card, "11010519491231002X");

        // back on the my tab, its header shows the new name
        activity.finish();
        // Pausing and resuming home, as happens when the info screen closes, refreshes the name in
        // the header.
        home.pause().resume();
        assertEquals("李小明", text(home.get(), R.id.tv_nickname));
        // and after a restart too
        restart();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(again, R.id.ll_tab_my);
        assertEquals("李小明", text(again, R.id.tv_nickname));
    }

    @Test
    public void companyEditsTheirInfo() throws Exception {
        final UserInfoActivity activity = openUserInfo("nongchang");
        // A company gets the company row but neither the sex row nor the ID card row, and its name
        // is shown in the realname row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_company).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_sex).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_id_card).getVisibility());
        assertEquals("绿源农场", text(activity, R.id.tv_realname));
        // The arrays run in parallel: row, server key, value shown before and value typed after;
        // the org code starts out empty.
        int[] rows = {R.id.tv_owner, R.id.tv_org_code, R.id.tv_tel, R.id.tv_mail, R.id.tv_person};
        String[] keys = {"owner", "orgCode", "tel", "mail", "person"};
        String[] before = {"李四", "", "0592-5550000", "lvyuan@example.com", "王五"};
        String[] after = {"赵六", "91350200MA2Y0000X1", "05925551234", "farm@example.com", "钱七"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(before[i], text(activity, rows[i]));
            enter(activity, rows[i], after[i]);
            saved(activity, "nongchang", keys[i], rows[i], after[i]);
        }
    }

    @Test
    public void checksRefuseBadInput() throws Exception {
        UserInfoActivity activity = openUserInfo("zhangsan");
        // a name must be 2+ Chinese characters
        enter(activity, R.id.tv_realname, "");
        assertEquals("请输入中文", toast());
        // The reset keeps the next assertion from passing on the toast just read.
        ShadowToast.reset();
        enter(activity, R.id.tv_realname, "张");
        assertEquals("请输入中文", toast());
        // a phone number must have 11 digits and be a mobile number; an ID card number must be a valid 18-digit one
        assertFalse(enter(activity, R.id.tv_phone, "1391234"));
        enter(activity, R.id.tv_phone, "23912345678");
        assertEquals("请输入正确的手机号码", toast());
        enter(activity, R.id.tv_id_card, "350203199013011234");
        assertEquals("请输入正确的身份证号码", toast());

        // After the refusals, the rows, the server record and LoginData.user all keep the old
        // values.
        idle();
        assertEquals("张三", text(activity, R.id.tv_realname));
        assertEquals("13800000001", text(activity, R.id.tv_phone));
        assertEquals("350203199001011234", text(activity, R.id.tv_id_card));
        assertEquals("张三", stored("zhangsan", "name"));
        assertEquals("13800000001", stored("zhangsan", "phone"));
        assertEquals("350203199001011234", stored("zhangsan", "id_card"));
        assertEquals("张三", LoginData.user.getName());
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        // two pictures in the public Pictures folder
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // ImageIO writes two blank PNGs, 40×30 and 30×40, so the picker's grid has exactly two
        // files to show.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "field.png"));
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "farm.png"));
        final UserInfoActivity activity = openUserInfo("zhangsan");

        // "更换头像" opens the picker; the farm picture is picked in it and its result goes back to the screen
        click(activity, R.id.tv_update_avatar);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class, request.intent).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        assertEquals(2, grid.getCount());
        // The grid's order is not fixed by the test, so the position of farm.png is looked up by
        // name.
        int farm = ((File) grid.getItemAtPosition(0)).getName().equals("farm.png") ? 0 : 1;
        grid.performItemClick(grid.getChildAt(farm), farm, farm);
        // The first Button in the picker's tree confirms the choice and sets RESULT_OK with the
        // paths under result.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> files = result.getStringArrayListExtra("result");
        // Robolectric does not route the picker's result back, so it is delivered by hand.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);

        waitUntil(() -> server.user("zhangsan").has("thumbnail"));
        String thumbnail = server.user("zhangsan").get("thumbnail").getAsString();
        assertEquals(thumbnail, LoginData.user.getThumbnail());
        // the server serves the picked (cropped) picture at the new address
        try (InputStream in = new URL(server.url() + "/" + thumbnail).openStream()) {
            // The bytes served at the new address equal the file the picker returned.
            assertArrayEquals(Files.readAllBytes(new File(files.get(0)).toPath()), ByteStreams.toByteArray(in));
        }
        final ImageView avatar = activity.findViewById(R.id.iv_avatar);
        // The avatar view ends up holding a decoded bitmap.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first: it returns the view itself when the view matches, else the
        // first match among its children in order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
