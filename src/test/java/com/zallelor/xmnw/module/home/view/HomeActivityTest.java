/*
 * Starts HomeActivity from the manifest's launch intent and checks what a user meets there: the
 * five bottom tabs and loading overlay, back-to-quit, a login that expired on the server, the home
 * and discovery web pages, search, the post menu, and the my tab's rows per user type. start keeps
 * the controller and activity for later lifecycle calls, shown finds the selected tab's fragment,
 * and open starts whatever screen the last click asked for to read its toolbar title. relogin
 * keeps one home screen across logins by pausing and resuming it around the login screen.
 */
package com.zallelor.xmnw.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.roger.catloadinglibrary.CatLoadingView;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.common.view.WebViewActivity;
import com.zallelor.xmnw.module.login.view.LoginActivity;
import com.zallelor.xmnw.module.search.view.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeActivityTest extends ServerTest {

    /**
     * Replaced by every start(), so a test that starts twice works only with the latest home
     * screen.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Starts the manifest's launcher Activity as the app is started. */
    private void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest launches HomeActivity before building it from that same intent.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        home = controller.get();
    }

    /** The fragment shown in the tab frame. */
    private Fragment shown() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Tab fragments live in the frame layout, and the visible one there belongs to the
            // selected tab.
            if (f.getId() == R.id.frame_layout && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static String text(View view) {
        // A TextView gives its text; any other view is read through its child at index 1,
        // recursively, and a view lacking that child throws.
        return view instanceof TextView ? ((TextView) view).getText().toString() : text(((ViewGroup) view).getChildAt(1));
    }

    /** Starts the screen the last click opened; gives its toolbar title. */
    private String open(Intent intent) throws Exception {
        // The class named in the intent is started with the intent itself, so its extras reach the
        // screen.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsFiveTabsAndHomeFetchesUserAndQuitsOnSecondBack() throws Exception {
        loginAs("zhangsan");
        // The name changes on the server after login, so 张三丰 can only come from the user fetch the
        // home screen makes.
        server.user("zhangsan").addProperty("name", "张三丰");
        start();
        ViewGroup bar = (ViewGroup) home.llTabHome.getParent();
        assertEquals(5, bar.getChildCount());
        String[] tabs = {"首页", "附近", "发布", "发现", "我的"};
        for (int i = 0; i < 5; i++) {
            assertEquals(tabs[i], text(bar.getChildAt(i)));
        }
        assertTrue(home.llTabHome.isSelected());
        assertTrue(shown() instanceof TabHomeFragment);
        // Right after start the second fragment is the CatLoadingView overlay; 2.5 s of looper
        // time removes it.
        assertTrue(home.getSupportFragmentManager().getFragments().get(1) instanceof CatLoadingView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());

        waitUntil(() -> LoginData.userInfoBean != null);
        assertEquals("张三丰", LoginData.userInfoBean.getName());

        home.onBackPressed();
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        // The first back press only warns and starts nothing; the second starts an intent with the
        // home category.
        assertNull(next());
        home.onBackPressed();
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void expiredLoginIsDroppedOnStart() throws Exception {
        loginAs("admin");
        // Clearing the server's tokens voids the token the app kept, so starting home drops the
        // login and its user info.
        server.tokens.clear();
        start();
        waitUntil(() -> !LoginData.isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(LoginData.userInfoBean);
    }

    @Test
    public void leavingOrClosingHomeWhileItsLoadingViewShowsDoesNotCrash() {
        start();
        // Stopped with state saved while the overlay is up, then its delay runs out: the overlay
        // still goes away.
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
        start();
        // The same, but destroyed; the delayed work then runs without crashing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void homeTabSearchOpensResultsPageAndRunsTheKeyword() throws Exception {
        start();
        TabHomeFragment tab = (TabHomeFragment) shown();
        // The home page is loaded from the test server's address.
        assertEquals(server.url() + "/app/main/home", shadowOf(tab.mWebView).getLastLoadedUrl());
        click(tab.viewSearch);
        Intent intent = next();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty keyword only toasts and opens nothing.
        assertNull(next());

        ((EditText) search.findViewById(R.id.et_search)).setText(" 农家's 苹果 ");
        click(search.findViewById(R.id.tv_search));
        WebViewActivity results = Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
        WebView page = results.findViewById(R.id.web_view);
        assertEquals(server.url() + "/app/searchRes", shadowOf(page).getLastLoadedUrl());
        // Nothing is evaluated until the page reports finished; then the trimmed keyword goes to
        // request() with its apostrophe escaped.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("javascript:request('农家\\'s 苹果')", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void discoveryTabShowsItsPage() {
        start();
        click(home.llTabDiscovery);
        TabFindFragment tab = (TabFindFragment) shown();
        assertEquals(server.url() + "/app/main/find", shadowOf(tab.mWebView).getLastLoadedUrl());
        assertTrue(home.llTabDiscovery.isSelected());
        assertFalse(home.llTabHome.isSelected());
    }

    @Test
    public void postMenuOpensEachPublishingScreenAndRestoresTheTab() throws Exception {
        loginAs("nongchang");
        start();
        // Discovery is selected first so each menu choice can be checked to restore it.
        click(home.llTabDiscovery);
        int[] choices = {R.id.tv_publish_goods, R.id.tv_publish_tours, R.id.tv_publish_food, R.id.tv_publish_hotel,
                R.id.tv_cancel};
        // Cancel opens no screen, so its expected title is null.
        String[] titles = {"发布农产品", "发布景点", "发布美食", "发布民宿", null};
        for (int i = 0; i < choices.length; i++) {
            click(home.llTabPost);
            assertTrue(home.llTabPost.isSelected());
            PublishFragmentDialog menu = (PublishFragmentDialog) home.getSupportFragmentManager().findFragmentByTag("publish");
            click(menu.getDialog().findViewById(choices[i]));
            assertFalse(menu.isAdded());
            assertTrue(home.llTabDiscovery.isSelected());
            assertFalse(home.llTabPost.isSelected());
            assertTrue(shown() instanceof TabFindFragment);
            Intent intent = next();
            assertEquals(titles[i], intent == null ? null : open(intent));
        }
    }

    @Test
    public void myTabAsksLoggedOutUserToLogIn() {
        start();
        click(home.llTabMy);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The tab switch is refused: home stays selected and shown.
        assertTrue(home.llTabHome.isSelected());
        assertTrue(shown() instanceof TabHomeFragment);
    }

    private String myTab(String username) {
        // Each call builds a fresh home screen for the given user.
        loginAs(username);
        start();
        return rows();
    }

    /** Opens the my tab: the header, then the title of each row it shows. */
    private String rows() {
        click(home.llTabMy);
        TabMyFragment tab = (TabMyFragment) shown();
        StringBuilder rows = new StringBuilder(tab.tvNickname.getText() + " " + tab.tvType.getText() + ":");
        ViewGroup list = (ViewGroup) tab.getView().findViewById(R.id.view_user_info).getParent();
        // Child 0 of the rows' parent is skipped; each visible later child adds the text read from
        // its first child.
        for (int i = 1; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                rows.append(' ').append(text(((ViewGroup) list.getChildAt(i)).getChildAt(0)));
            }
        }
        return rows.toString();
    }

    /** The login expires, and the user logs in on the login screen that the my tab opens; the same home screen is back. */
    private String relogin(String username, String password) throws Exception {
        // Dropping the tokens and then pausing and resuming makes the resumed home screen find the
        // login expired.
        server.tokens.clear();
        controller.pause().resume();
        waitUntil(() -> !LoginData.isLogin());
        click(home.llTabMy);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next()).setup().get();
        // Home is paused while the login screen is on top and resumed once it finishes, as the
        // activity stack would do.
        controller.pause();
        ((EditText) login.findViewById(R.id.et_normal_user)).setText(username);
        ((EditText) login.findViewById(R.id.et_normal_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        controller.resume();
        return rows();
    }

    @Test
    public void myTabRowsFollowEachUserWhoLogsInOnTheSameHomeScreen() throws Exception {
        // With an empty name the header shows the username instead.
        server.user("nongchang").addProperty("name", "");
        assertEquals("管理员 类型：管理员: 行情 敏感词 用户审核 发布审核 消息 设置", myTab("admin"));
        // The same home screen follows each login: its rows change with the user type.
        assertEquals("张三 类型：个人: 我的收藏 我的发布 微信墙 消息 设置", relogin("zhangsan", "Abc123"));
        assertEquals("nongchang 类型：企业: 我的收藏 我的发布 行情 微信墙 消息 设置", relogin("nongchang", "Abc123"));
        assertEquals("管理员 类型：管理员: 行情 敏感词 用户审核 发布审核 消息 设置", relogin("admin", "admin123"));
    }

    /**
     * Clicks a my-tab row and returns the title of the screen it opens.
     */
    private String row(int id) throws Exception {
        click(home.findViewById(id));
        return open(next());
    }

    @Test
    public void myTabShowsRowsPerUserTypeAndOpensTheirScreens() throws Exception {
        server.user("nongchang").addProperty("name", "");
        assertEquals("nongchang 类型：企业: 我的收藏 我的发布 行情 微信墙 消息 设置", myTab("nongchang"));
        assertEquals("张三 类型：个人: 我的收藏 我的发布 微信墙 消息 设置", myTab("zhangsan"));
        assertEquals("我的收藏", row(R.id.view_collect));
        assertEquals("我的发布", row(R.id.view_publish));

        assertEquals("管理员 类型：管理员: 行情 敏感词 用户审核 发布审核 消息 设置", myTab("admin"));
        assertEquals("个人信息", row(R.id.view_user_info));
        assertEquals("行情", row(R.id.view_quotation));
        assertEquals("敏感词", row(R.id.view_sensitive));
        assertEquals("用户审核", row(R.id.view_audit));
        assertEquals("发布审核", row(R.id.view_publish_pass));
        assertEquals("设置", row(R.id.view_setting));

        click(home.findViewById(R.id.view_message));
        Intent message = next();
        String token = LoginData.getAccessToken();
        // The token the app holds is one the server issued, and the server maps it to "1".
        assertEquals("1", server.tokens.get(token));
        // The message row opens a web page whose url carries that token as accessToken.
        assertEquals(server.url() + "/phone/chat/goMsgInStation?accessToken=" + token, message.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, message).setup().get();
        // The web screen loads exactly the url it was given.
        assertEquals(message.getStringExtra("url"),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
