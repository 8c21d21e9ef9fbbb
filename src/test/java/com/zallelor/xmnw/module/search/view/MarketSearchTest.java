/*
 * Robolectric test of search within one market's price rows. The list for market m1 opens the
 * search screen, which refuses an empty query and pages its results. It recovers from an expired
 * login on the next scroll, opens a row's detail and shows an empty-state row when nothing
 * matches. row clones the server's first price row under a new market and name.
 */
package com.zallelor.xmnw.module.search.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.view.MarketDataDetailActivity;
import com.zallelor.xmnw.module.my.view.MarketDataListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search among one market's price rows, from the market's price list. */
public class MarketSearchTest extends ServerTest {

    @Test
    public void searchesOneMarketsRows() throws Exception {
        loginAs("nongchang");
        // The first server row is the template, and it is the 大白菜 that the m1 search shows first.
        JsonObject cabbage = server.marketData.get(0);
        for (int i = 1; i <= 31; i++) {
            server.marketData.add(row(cabbage, "m1", "小白菜" + i));
        }
        // The hits come to 32, namely 大白菜 and 31 小白菜; 萝卜 lacks the word, and the m2 白菜 belongs to
        // another market.
        server.marketData.add(row(cabbage, "m1", "萝卜"));
        server.marketData.add(row(cabbage, "m2", "白菜"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketDataListActivity.class)
                .putExtra("id", "m1").putExtra("marketName", "厦门农产品批发市场");
        MarketDataListActivity list = Robolectric.buildActivity(MarketDataListActivity.class, intent).setup().get();
        click(list.findViewById(R.id.search_view));
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // this market's 32 cabbages, page by page
        ((EditText) search.findViewById(R.id.et_search)).setText(" 白菜 ");
        // The spaces around the word do not stop the 32 matches.
        click(search.findViewById(R.id.tv_search));
        waitUntil(() -> search.recyclerView.getAdapter() != null && search.recyclerView.getAdapter().getItemCount() == 30);
        assertEquals("大白菜", title(search.recyclerView.getChildAt(0)));
        // page 2 fails once (the login has run out); logged in again, the next scroll loads it
        server.tokens.remove(LoginData.getAccessToken());
        search.recyclerView.scrollToPosition(29);
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        loginAs("nongchang");
        // Scrolling up and back down asks for page two again, now with a valid login.
        search.recyclerView.scrollBy(0, -10000);
        search.recyclerView.scrollBy(0, 10000);
        waitUntil(() -> search.recyclerView.getAdapter().getItemCount() == 32);

        // a row opens its detail
        search.recyclerView.scrollToPosition(31);
        idle();
        View last = search.recyclerView.getLayoutManager().findViewByPosition(31);
        assertEquals("小白菜31", title(last));
        click(last);
        MarketDataDetailActivity detail = Robolectric.buildActivity(MarketDataDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // Name and price come from the template row, whose price the detail shows as ￥1.2.
        assertEquals("小白菜31|￥1.2", ((TextView) detail.findViewById(R.id.tv_name)).getText()
                + "|" + ((TextView) detail.findViewById(R.id.tv_price)).getText());

        ((EditText) search.findViewById(R.id.et_search)).setText("土豆");
        click(search.findViewById(R.id.tv_search));
        // With no hit, the list holds a single row, the 搜索结果为空 placeholder.
        waitUntil(() -> search.recyclerView.getChildCount() == 1
                && "搜索结果为空".equals(((TextView) search.recyclerView.getChildAt(0).findViewById(R.id.tv)).getText().toString()));
    }

    private static JsonObject row(JsonObject like, String market, String name) {
        JsonObject row = like.deepCopy();
        // Joining market and name keeps each copy's id distinct.
        row.addProperty("MARKETDATA_ID", market + name);
        row.addProperty("MARKET_ID", market);
        row.addProperty("PRNAME", name);
        return row;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
