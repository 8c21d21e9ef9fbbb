package com.zallelor.xmnw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zallelor.myokhttp.MyOkHttp;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.login.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import stub.server.StubServer;

/**
 * Base of the app's tests: the stand-in server runs on this machine and the app's setting points at it before
 * UrlConstant is first loaded; every test starts logged out from the server's starting data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static final StubServer server;

    static {
        try {
            // Started once per JVM and shared by every test class. A failure here fails loading of
            // this class and so of every test.
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Both addresses point at the same server. They are set here, in the static initializer,
        // so they exist before any app class reads them.
        System.setProperty("xmnw.server", server.url());
        System.setProperty("xmnw.weather", server.url());
    }

    @Before
    public void startClean() throws Exception {
        // Each test starts from the server's starting data and with no login.
        server.reset();
        LoginData.logout();
        // ButterKnife blocks every bound click until a posted task re-enables them; a test that ended before that
        // task ran would leave the next test's clicks blocked.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void finishRequests() throws Exception {
        // Answers on their way belong to this test's screens: they land before the next test starts.
        settle();
    }

    /** Runs the main looper until no HTTP call is under way and every answer has been handled. */
    protected static void settle() throws Exception {
        Field f = MyOkHttp.class.getDeclaredField("mClient");
        f.setAccessible(true);
        // The client is read from a private field so that its dispatcher can tell whether calls
        // are still running.
        final OkHttpClient client = (OkHttpClient) f.get(MyOkHttp.get(null));
        // Both conditions are needed: a call that has ended still has its answer waiting on the
        // main looper until the looper runs.
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The login state the app keeps after a successful login of this user. */
    protected static void loginAs(String username) {
        JsonObject bean = new JsonObject();
        bean.addProperty("accessToken", server.login(username));
        bean.add("type", server.user(username).get("type"));
        bean.add("user", server.user(username));
        LoginData.initLoginInfo(new Gson().fromJson(bean, LoginBean.class));
    }

    /** A restart: the app's memory of the login is gone, only what it stored is left. */
    protected static void restart() throws Exception {
        // Only the in-memory login is cleared. What the app stored stays for it to reload.
        for (String name : new String[]{"user", "userInfoBean", "accessToken"}) {
            Field field = LoginData.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        LoginData.type = -1;
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user does and runs what the click posted (ButterKnife re-enables clicks there). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper, where the app's HTTP answers arrive, until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up with an AssertionError after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            // The short sleep lets the HTTP threads progress between looper runs.
            Thread.sleep(10);
        }
    }
}
