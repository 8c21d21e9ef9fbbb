/*
 * Robolectric tests drive an admin's audit screens against the in-process server that ServerTest
 * provides. Awaiting users reach the server in two ways: one through the registration screen, the
 * rest as JSON records with status 0. The test logs in first, then builds each screen from the
 * Intent its parent started and checks adapter rows, dialogs, toasts and the stored status.
 * Passing a user turns its status from 0 to 1. Declining only closes the detail screen.
 */
package com.zallelor.xmnw.module.my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.login.view.RegisterActivity;
import com.zallelor.xmnw.module.my.adapter.AuditAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AuditTest extends ServerTest {

    /** A user registered in the app awaits audit; the list pages, and its audit button passes a user after asking. */
    @Test
    public void listsPagesAndPassesAwaitingUsers() throws Exception {
        // The registration screen is built from an explicit Intent and filled field by field, so
        // the checked row carries what registration itself stored.
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
        type(register, R.id.et_username, "lisi");
        type(register, R.id.et_password, "Abc123");
        type(register, R.id.et_name, "李四");
        type(register, R.id.et_phone, "13900000009");
        type(register, R.id.et_id_card, "350203199202021234");
        // The code button asks the server for a code. The test polls until a code is recorded for
        // that phone and types that same code back.
        register.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.lastCode("13900000009") != null);
        type(register, R.id.et_code, server.lastCode("13900000009"));
        // Queued main-thread work runs before the register click, so the typed code is in place
        // when the form is submitted.
        idle();
        register.findViewById(R.id.btn_register).performClick();
        waitUntil(register::isFinishing);
        // These 30 seeds plus the registered user make 31 awaiting users. Each ID card ends in i %
        // 10, so u13 gets a last digit of 3, and u3 and u13 share a card number.
        for (int i = 1; i <= 30; i++) {
            server.users.add(awaiting("u" + i, "1", "{\"sex\":0,\"id_card\":\"35020319900101000" + i % 10 + "\"}"));
        }

        loginAs("admin");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_my).performClick();
        idle();
        home.findViewById(R.id.view_audit).performClick();
        // Robolectric only records the Intent the home screen starts, so the audit list is built
        // from that Intent by hand.
        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final AuditAdapter adapter = (AuditAdapter) list.recyclerView.getAdapter();
        // The first page holds 30 of the 31 users, and the registered user sits at row 0 with its
        // username shown in parentheses.
        waitUntil(() -> adapter.getData().size() == 30);
        assertEquals("(lisi)", text(list, 0, R.id.tv_username));
        assertEquals("手机号码:13900000009", text(list, 0, R.id.tv_mobile));
        // Scrolling to the last loaded row makes the adapter fetch the next page, which brings the
        // count from 30 to 31.
        list.recyclerView.scrollToPosition(29);
        waitUntil(() -> adapter.getData().size() == 31);

        // findViewHolderForAdapterPosition returns only bound rows, so row 0 must be scrolled back
        // and laid out before its button can be clicked.
        list.recyclerView.scrollToPosition(0);
        idle();
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_audit).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否通过该用户?", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Passing removes the row, so u1 moves up to row 0 and the count falls from 31 to 30,
        // while the server status goes from 0 to 1.
        waitUntil(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()) && "u1".equals(adapter.getData().get(0).getUsername()));
        assertEquals(1, server.user("lisi").get("status").getAsInt());
        assertEquals(30, adapter.getData().size());
    }

    /** A row opens the user's details, a person's or a company's; 确定 passes the user, 不通过 only closes. */
    @Test
    public void detailsShowPersonOrCompanyAndPassOrClose() throws Exception {
        // A person (type 1, sex 1) and a company (type 2) are seeded. The company's json holds the
        // fields its detail screen lists.
        server.users.add(awaiting("wangwu", "1", "{\"sex\":1,\"id_card\":\"350203199303031234\"}"));
        server.users.add(awaiting("haixian", "2",
                "{\"owner\":\"陈六\",\"mail\":\"hx@example.com\",\"person\":\"林七\",\"tel\":\"0592-5551111\"}"));
        loginAs("admin");
        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuditListActivity.class)).setup().get();
        final AuditAdapter adapter = (AuditAdapter) list.recyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);

        AuditUserActivity person = open(list, 0);
        // Sex 1 shows as 男, and 姓名 shows the name field, which awaiting builds as the username
        // followed by 名.
        assertEquals("用户类型个人用户名wangwu姓名wangwu名手机号13900000000性别男身份证350203199303031234", details(person));
        person.findViewById(R.id.btn_audit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> person.isFinishing() && "审核通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.user("wangwu").get("status").getAsInt());

        // The list was not reloaded after the first pass, so the company is still at row 1.
        AuditUserActivity company = open(list, 1);
        assertEquals("用户类型企业用户名haixian企业名称haixian名手机号13900000000"
                + "企业法人陈六企业邮箱hx@example.com联系人林七企业电话0592-5551111", details(company));
        company.findViewById(R.id.btn_audit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // The negative button closes the screen without a request, so the stored status stays 0.
        assertTrue(company.isFinishing());
        assertEquals(0, server.user("haixian").get("status").getAsInt());
    }

    /**
     * Builds a server user record with status 0. The type is stored as a number, and json stays a
     * string holding that type's own detail fields.
     */
    private static JsonObject awaiting(String username, String type, String json) {
        JsonObject user = new JsonObject();
        user.addProperty("id", "a-" + username);
        user.addProperty("username", username);
        user.addProperty("password", "Abc123");
        user.addProperty("type", Integer.parseInt(type));
        user.addProperty("status", 0);
        user.addProperty("name", username + "名");
        user.addProperty("phone", "13900000000");
        user.addProperty("json", json);
        return user;
    }

    /**
     * Clicks a bound row and builds the detail screen from the Intent the list started.
     */
    private static AuditUserActivity open(AuditListActivity list, int row) {
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        return Robolectric.buildActivity(AuditUserActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The detail lines' keys and values, run together. */
    private static String details(AuditUserActivity activity) {
        // Each child contributes its key and then its value with no separator, which is why
        // expectations read as one run such as 用户类型个人用户名….
        StringBuilder text = new StringBuilder();
        LinearLayout container = activity.findViewById(R.id.container_view);
        for (int i = 0; i < container.getChildCount(); i++) {
            text.append(((TextView) container.getChildAt(i).findViewById(R.id.tv_key)).getText())
                    .append(((TextView) container.getChildAt(i).findViewById(R.id.tv_value)).getText());
        }
        return text.toString();
    }

    /**
     * Reads a view's text from a bound row. A row that is off screen has no holder to read.
     */
    private static String text(AuditListActivity list, int row, int viewId) {
        return ((TextView) list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId)).getText().toString();
    }

    private static void type(RegisterActivity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }
}
