/*
 * Walks the account flows through the real screens and checks both the toasts shown and the state
 * left behind. That state is LoginData's static fields and the server's users, tokens and SMS
 * codes. Local helpers click a view by id, then run idle so the click is handled, type into
 * fields, and wait for toasts that follow a server reply. assertLoggedIn ties the saved access
 * token to the user's server id. Codes are read back with server.lastCode, so a code is requested
 * before it is typed. Two tests assert nothing and pass if leaving the screen with a request
 * pending throws nothing.
 */
package com.zallelor.xmnw.module.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.my.view.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Log in with a password or an SMS code, register, recover the password and log out, against the stand-in server.
 */
public class LoginTest extends ServerTest {

    @Test
    public void passwordLoginFromTheMyTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.ll_tab_my);
        // The My tab needs a login; without one it shows a toast and starts LoginActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = start(LoginActivity.class, shadowOf(home).getNextStartedActivity());

        click(login, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        View delete = login.findViewById(R.id.iv_normal_delete);
        type(login, R.id.et_normal_user, "zhangsan");
        // Text in the user field shows the clear icon, and clearing it hides the icon again as
        // INVISIBLE.
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_normal_delete);
        assertEquals("", text(login, R.id.et_normal_user));
        assertEquals(View.INVISIBLE, delete.getVisibility());

        EditText password = login.findViewById(R.id.et_normal_password);
        // The eye icon toggles the password between masked and plain, and a second tap masks it
        // again.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.iv_normal_visible);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.iv_normal_visible);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.et_normal_user, "zhangsan");
        type(login, R.id.et_normal_password, "wrong1");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        // A wrong password leaves no login behind.
        assertFalse(LoginData.isLogin());

        type(login, R.id.et_normal_password, "Abc123");
        click(login, R.id.btn_login);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        // Opened without the toHome extra, a successful login only finishes the screen and starts
        // nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertLoggedIn("zhangsan", 1);
    }

    @Test
    public void codeLoginCountsDownAndRefusesAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tab_login)).getTabAt(1).select();
        idle();
        TextView getCode = login.findViewById(R.id.tv_login_code);

        click(login, R.id.tv_login_code);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_fast_user, "13800000002");
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_fast_delete).getVisibility());
        click(login, R.id.tv_login_code);
        waitForToast("获取验证码成功");
        // After a code is sent, the button shows a countdown starting with 剩余 and stays disabled
        // while it runs.
        assertTrue(getCode.getText().toString().startsWith("剩余"));
        assertFalse(getCode.isEnabled());
        String code = server.lastCode("13800000002");
        assertNotNull(code);

        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code typed is always different from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.et_fast_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        assertFalse(LoginData.isLogin());

        // Advancing the looper 61 seconds runs the countdown out, which restores the label and
        // enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // The earlier code is still accepted after the countdown; the number typed belongs to a
        // type-2 account.
        type(login, R.id.et_fast_code, code);
        click(login, R.id.btn_login);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertLoggedIn("nongchang", 2);
    }

    @Test
    public void codeRequestAnsweredAfterLeavingTheLoginScreen() throws Exception {
        ActivityController<LoginActivity> controller = codeLoginScreen();
        // The screen is destroyed while the code request is pending, then the reply and two
        // seconds of looper time are let through.
        click(controller.get(), R.id.tv_login_code);
        controller.destroy();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void twoCodeRequestsThenLeavingTheLoginScreen() throws Exception {
        ActivityController<LoginActivity> controller = codeLoginScreen();
        click(controller.get(), R.id.tv_login_code);
        // Two requests in a row, then the screen is destroyed while a countdown may still be
        // ticking.
        click(controller.get(), R.id.tv_login_code);
        settle();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void passwordLoginAfterTheScreenTurns() throws Exception {
        // After recreate() only one fragment is attached, so the ids below reach a single login
        // form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        assertEquals(1, login.getSupportFragmentManager().getFragments().size());
        type(login, R.id.et_normal_user, "zhangsan");
        type(login, R.id.et_normal_password, "Abc123");
        click(login, R.id.btn_login);
        waitForToast("登录成功");
        assertLoggedIn("zhangsan", 1);
    }

    @Test
    public void registerAPersonAndACompany() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        RegisterActivity person = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(person, R.id.et_username, "lisi");
        type(person, R.id.et_password, "Lisi123");
        type(person, R.id.et_name, "李四");
        // A ten-digit number is refused before any code is sent.
        type(person, R.id.et_phone, "1390000001");
        click(person, R.id.tv_get_code);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(person, R.id.et_phone, "13900000011");
        click(person, R.id.tv_get_code);
        waitForToast("验证码已发送");
        type(person, R.id.et_code, server.lastCode("13900000011"));
        click(person, R.id.btn_register);
        // A person registration needs an ID card number and is refused without one.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // The female option is stored as sex 0.
        person.findViewById(R.id.rb_female).performClick();
        type(person, R.id.et_id_card, "350203199202021234");
        click(person, R.id.btn_register);
        waitForToast("注册成功，请等待审核");
        assertTrue(person.isFinishing());

        click(login, R.id.btn_register);
        RegisterActivity company = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        click(company, R.id.rb_company);
        // Choosing a company hides the person-only section and turns the name field into the
        // company name.
        assertEquals(View.GONE, company.findViewById(R.id.view_person).getVisibility());
        assertEquals("请输入企业名称", ((EditText) company.findViewById(R.id.et_name)).getHint().toString());
        type(company, R.id.et_username, "guoyuan");
        type(company, R.id.et_password, "Guo123");
        type(company, R.id.et_name, "青山果园");
        type(company, R.id.et_phone, "13900000022");
        click(company, R.id.tv_get_code);
        waitForToast("验证码已发送");
        type(company, R.id.et_code, server.lastCode("13900000022"));
        type(company, R.id.et_owner, "赵六");
        type(company, R.id.et_email, "qs@example.com");
        type(company, R.id.et_person, "钱七");
        type(company, R.id.et_tel, "0592-5551111");
        click(company, R.id.btn_register);
        waitForToast("注册成功，请等待审核");

        JsonObject p = server.user("lisi"), c = server.user("guoyuan");
        // A person is stored as type 1 and a company as type 2, and both start at status 0,
        // awaiting review.
        assertEquals(1, p.get("type").getAsInt());
        assertEquals(0, p.get("sex").getAsInt());
        assertEquals("350203199202021234", p.get("id_card").getAsString());
        assertEquals(2, c.get("type").getAsInt());
        assertEquals("赵六", c.get("owner").getAsString());
        assertEquals("qs@example.com", c.get("mail").getAsString());
        assertEquals("0592-5551111", c.get("tel").getAsString());
        assertEquals(0, p.get("status").getAsInt());
        assertEquals(0, c.get("status").getAsInt());

        passwordLogin("guoyuan", "Guo123");
        // A status-0 account is refused at login with the "under review" toast.
        waitForToast("账号审核中，请耐心等待");
        c.addProperty("status", 1); // what the administrator's audit does
        passwordLogin("guoyuan", "Guo123");
        waitForToast("登录成功");
        assertLoggedIn("guoyuan", 2);
    }

    @Test
    public void recoverThePassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forget);
        ForgetPasswordNameActivity name = start(ForgetPasswordNameActivity.class, shadowOf(login).getNextStartedActivity());
        type(name, R.id.et_forget_mobile, "13800000001");
        click(name, R.id.btn_next);
        // Going on without a code is refused with a toast.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        click(name, R.id.tv_forget_code);
        waitForToast("验证码已发送");
        type(name, R.id.et_forget_mobile_code, server.lastCode("13800000001"));
        click(name, R.id.btn_next);
        ForgetPasswordActivity reset = start(ForgetPasswordActivity.class, shadowOf(name).getNextStartedActivity());

        type(reset, R.id.et_reset_password, "abc123");
        click(reset, R.id.btn_next);
        // "abc123" has no capital letter, so it fails the password rule in the toast.
        assertEquals("密码6-20个字符，至少包含一位数字，大写及小写字母", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_password, "Xyz789");
        type(reset, R.id.et_reset_password_again, "Xyz788");
        click(reset, R.id.btn_next);
        // The two passwords must match exactly; one differing character is refused.
        assertEquals("两次密码不一致，请确认", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_password_again, "Xyz789");
        click(reset, R.id.btn_next);
        waitForToast("密码重置成功");
        // A successful reset starts LoginActivity again.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Xyz789", server.user("zhangsan").get("password").getAsString());

        passwordLogin("zhangsan", "Abc123");
        // After the reset the old password is refused and the new one works.
        waitForToast("用户名或密码错误");
        passwordLogin("zhangsan", "Xyz789");
        waitForToast("登录成功");
        assertLoggedIn("zhangsan", 1);
    }

    @Test
    public void logoutFromSettingsThenLogInToHome() throws Exception {
        loginAs("admin");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.ll_tab_my);
        click(home, R.id.view_setting);
        SettingActivity setting = start(SettingActivity.class, shadowOf(home).getNextStartedActivity());
        click(setting, R.id.btn_logout);
        // Logging out clears the login at once and finishes both the settings and home screens.
        assertFalse(LoginData.isLogin());
        assertTrue(setting.isFinishing());
        assertTrue(home.isFinishing());
        // The login screen is started from the application, with toHome set to true.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("toHome", false));

        LoginActivity login = start(LoginActivity.class, intent);
        type(login, R.id.et_normal_user, "admin");
        type(login, R.id.et_normal_password, "admin123");
        click(login, R.id.btn_login);
        waitForToast("登录成功");
        // With toHome set, a successful login starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertLoggedIn("admin", 0);
    }

    @Test
    public void anExpiredTokenLogsOut() throws Exception {
        loginAs("zhangsan");
        // With the tokens cleared, the server no longer knows the saved token. The home screen's
        // first call then ends the login and clears LoginData.user.
        server.tokens.clear();
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !LoginData.isLogin();
            }
        });
        assertNull(LoginData.user);
    }

    @Test
    public void theLoginSurvivesARestart() throws Exception {
        passwordLogin("nongchang", "Abc123");
        waitForToast("登录成功");
        // The token is kept so the test can check it survives restart() unchanged.
        String token = LoginData.getAccessToken();
        restart();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The user info is fetched again after the restart, so the test waits for it before
        // checking.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginData.userInfoBean != null;
            }
        });
        assertEquals(token, LoginData.getAccessToken());
        assertEquals(2, LoginData.type);
        assertEquals("nongchang", LoginData.user.getUsername());
        assertEquals("绿源农场", LoginData.userInfoBean.getName());
    }

    /**
     * Builds a fresh login screen each call and does not wait, so callers wait for the resulting
     * toast themselves.
     */
    private static void passwordLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_normal_user, username);
        type(login, R.id.et_normal_password, password);
        click(login, R.id.btn_login);
    }

    /** The login screen on its code tab with a phone number typed. */
    private static ActivityController<LoginActivity> codeLoginScreen() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_login)).getTabAt(1).select();
        idle();
        type(controller.get(), R.id.et_fast_user, "13800000002");
        return controller;
    }

    /**
     * The saved access token must map on the server to this user's id, and the user type must
     * match.
     */
    private static void assertLoggedIn(String username, int type) {
        assertTrue(LoginData.isLogin());
        assertEquals(type, LoginData.type);
        assertEquals(username, LoginData.user.getUsername());
        assertEquals(server.user(username).get("id").getAsString(), server.tokens.get(LoginData.getAccessToken()));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails first if the intent targets a different screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here; idle then processes the click.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled until the latest toast matches, because these toasts follow a server
                // reply.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
