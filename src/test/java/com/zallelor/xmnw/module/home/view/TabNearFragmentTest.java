/*
 * Checks the Near tab of HomeActivity: its location line, weather, four web pages, and a place
 * picked in POISearchActivity replacing that location. The platform Geocoder is shadowed by
 * ShadowPlaces, whose static list answers every lookup, so tests fill it before the screen asks.
 * The GPS fix is set on the shadow LocationManager. Each page is a NearFragment, and its WebView
 * is read through its shadow: the first location loads a URL, and a later one is pushed in by
 * evaluated JavaScript.
 */
package com.zallelor.xmnw.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.constant.SPData;
import com.zallelor.xmnw.module.map.view.POISearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The shadow is installed for every test in this class.
 */
@Config(shadows = TabNearFragmentTest.ShadowPlaces.class)
public class TabNearFragmentTest extends ServerTest {

    /** The platform geocoder: every lookup answers the places fed here. */
    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Static, so its contents outlive one test; the first test clears it before adding places.
         */
        static List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Both lookups ignore their arguments, maxResults included, and return the whole list,
            // so a name search returns every place fed here.
            return places;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            return places;
        }
    }

    private static Address place(String name, String line, String city, double lat, double lng) {
        // Each place has one address line; its feature name is what the tab shows for a picked
        // place.
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setLocality(city);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    private static String page(TabNearFragment near, int i, boolean loadedUrl) {
        // Selecting the page and running idle makes the pager create that page before its fragment
        // is fetched with instantiateItem.
        near.viewPager.setCurrentItem(i);
        idle();
        NearFragment page = (NearFragment) near.viewPager.getAdapter().instantiateItem(near.viewPager, i);
        // loadedUrl chooses between the last URL loaded and the last JavaScript evaluated in the
        // page's WebView.
        return loadedUrl ? shadowOf(page.mWebView).getLastLoadedUrl() : shadowOf(page.mWebView).getLastEvaluatedJavascript();
    }

    @Test
    public void nearbyShowsTheFixWeatherAndPagesAndAPickedPlaceReplacesThem() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.45);
        fix.setLongitude(118.08);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ShadowPlaces.places.clear();
        ShadowPlaces.places.add(place("鹭江道", "厦门市思明区鹭江道1号", "厦门市", 24.45, 118.08));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.llTabNear.performClick();
        idle();
        final TabNearFragment near = (TabNearFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The weather arrives after a network reply, so the test waits for it before checking the
        // rest.
        waitUntil(() -> "多云".contentEquals(near.tvWeather.getText()));
        assertEquals("厦门市思明区鹭江道1号", near.tvLocation.getText().toString());
        assertEquals("28 ~ 22℃", near.tvTemperature.getText().toString());
        assertEquals(4, near.viewPager.getAdapter().getCount());
        String[] types = {"goods", "tours", "food", "hotel"};
        String[] titles = {"农产品", "景点", "美食", "民宿"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], near.viewPager.getAdapter().getPageTitle(i));
            // The coordinates pass through float, so the URL holds the widened value, e.g. 24.45
            // becomes 24.450000762939453; the expected string is built the same way.
            assertEquals(server.url() + "/app/main/nearly?type=" + types[i] + "&lat=" + (double) 24.45f + "&lng="
                    + (double) 118.08f, page(near, i, true));
        }
        // Before a place is picked, the pages have only loaded URLs, so no JavaScript has been
        // evaluated.
        assertNull(page(near, 3, false));

        near.tvLocation.performClick();
        idle();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        POISearchActivity poi = Robolectric.buildActivity(POISearchActivity.class, pick).setup().get();
        poi.findViewById(R.id.tv_search).performClick();
        idle();
        // An empty keyword is refused with a toast and no search.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // After this add, a search for any keyword returns both places: the fix's place first,
        // then this one.
        ShadowPlaces.places.add(place("天安门", "北京市东城区长安街", "北京市", 39.9, 116.39));
        ((TextView) poi.findViewById(R.id.et_keyword)).setText("广场");
        poi.findViewById(R.id.tv_search).performClick();
        final RecyclerView list = poi.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("厦门市思明区鹭江道1号", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        // Tapping a result finishes the search screen with its result intent, which is then
        // delivered to home as the system would.
        list.getChildAt(1).performClick();
        assertTrue(poi.isFinishing());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(poi).getResultIntent());

        waitUntil(() -> "晴".contentEquals(near.tvWeather.getText()));
        // A picked place shows its name instead of an address line.
        assertEquals("天安门", near.tvLocation.getText().toString());
        assertEquals("25 ~ 12℃", near.tvTemperature.getText().toString());
        // The picked location is saved in SPData as floats, hence the float literals with zero
        // delta.
        assertEquals(39.9f, SPData.getLocation().getLatitude(), 0);
        assertEquals(116.39f, SPData.getLocation().getLongitude(), 0);
        // The existing hotel page is given the new location through a request(...) call instead of
        // being reloaded.
        assertEquals("javascript:request('hotel'," + (double) 39.9f + "," + (double) 116.39f + ")", page(near, 3, false));
        assertEquals(4, near.viewPager.getAdapter().getCount());
    }

    @Test
    public void placePickedBeforeAnyFixShowsItsNameAndWeather() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.llTabNear.performClick();
        // Clicks are enabled again and the tab is shown; the fix on its way is not handled yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Running pending transactions attaches the tab's fragment so findFragmentById can return
        // it.
        home.getSupportFragmentManager().executePendingTransactions();
        final TabNearFragment near = (TabNearFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        near.tvLocation.performClick();
        // The pager has no adapter until a location is known.
        assertNull(near.viewPager.getAdapter());
        PoiInfo poi = new PoiInfo();
        poi.name = "天安门";
        poi.city = "北京市";
        poi.location = new LatLng(39.9, 116.39);
        // The result is built by hand, carrying a PoiInfo under the extra "poi".
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("poi", poi));
        // The name is shown as soon as the result is handled, and the weather follows after its
        // reply.
        assertEquals("天安门", near.tvLocation.getText().toString());
        waitUntil(() -> "晴".contentEquals(near.tvWeather.getText()));
    }
}
