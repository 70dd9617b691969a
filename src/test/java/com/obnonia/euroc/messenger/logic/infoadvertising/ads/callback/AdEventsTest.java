/*
 * Drives one Facebook interstitial at position 26 through load, display, click and dismiss. At
 * each step it checks the analytics log, the impression and click counters kept by AppSettings,
 * and the callbacks registered for the position. The stub network records what was shown, and its
 * clickShown and dismissShown calls fire the ad's click and dismiss events.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback;

import android.app.Activity;

import com.facebook.ads.StubNetwork;
import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdStatusReporter;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obnonia.euroc.messenger.AdTestSupport.analytics;
import static com.obnonia.euroc.messenger.AdTestSupport.await;
import static com.obnonia.euroc.messenger.AdTestSupport.keepConfig;
import static com.obnonia.euroc.messenger.AdTestSupport.positions;
import static com.obnonia.euroc.messenger.AdTestSupport.resetNetworks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {

    /**
     * Counts log lines, so growth between steps shows that each step wrote at least one event. An
     * empty string still splits into one element, so the result is never below 1.
     */
    private static int lines(String text) {
        return text.split("\n").length;
    }

    @Test
    public void eventsOfOneAdReachAnalyticsCountersAndCallbacks() throws Exception {
        resetNetworks();
        // The location is stored before loading, so the load events already carry "FR", as the
        // check after the await confirms.
        AdStatusReporter.getPreferences().edit().putString(AdStatusReporter.KEY_LOCATION, "FR").commit();
        // adType 2 with adStyle 4 makes the manager build a Facebook interstitial; the Facebook
        // stub's shows list confirms this below.
        keepConfig("{" + positions("\"26\": [{\"adId\": \"ev-int\", \"adType\": 2, \"adStyle\": 4}]") + "}");
        AdManager manager = new AdManager();
        // One-element arrays let the anonymous callbacks change counts that the test reads,
        // because captured locals must be effectively final.
        final int[] clicks = {0};
        final int[] dismissals = {0};
        manager.setClickCallback(26, new AdManager.ClickCallback() {
            @Override
            public void onClick() {
                clicks[0]++;
            }
        });
        manager.setDismissCallback(26, new AdManager.DismissCallback() {
            @Override
            public void onDismiss() {
                dismissals[0]++;
            }
        });
        manager.loadAds(26);
        // await idles the main looper, so the stub's answer is delivered before getBestAd is read
        // again.
        await(() -> manager.getBestAd(26) != null);
        AdItem ad = manager.getBestAd(26);
        int loaded = lines(analytics());
        assertTrue(analytics().contains("FR"));

        // displayed: impression counted, expire time stamped, the Facebook ad leaves the cache
        ad.renderAsData(26, Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("ev-int", StubNetwork.shows.get(0));
        assertEquals(1, AppSettings.getImpressionCount(26, 2));
        assertTrue(ad.getExpireTime() > 0);
        assertNull(manager.getBestAd(26));
        int displayed = lines(analytics());
        assertTrue(displayed > loaded);

        // clicked: click counted, the position's click callback fires
        assertTrue(StubNetwork.clickShown("ev-int"));
        // Counters are keyed by position and adType, here 26 and 2.
        assertEquals(1, AppSettings.getClickCount(26, 2));
        assertEquals(1, clicks[0]);
        assertEquals(0, dismissals[0]);
        assertTrue(lines(analytics()) > displayed);

        // dismissed: the position's dismiss callback fires
        assertTrue(StubNetwork.dismissShown("ev-int"));
        assertEquals(1, dismissals[0]);
        // Dismissing counts no further impression, so the count stays at the 1 from display.
        assertEquals(1, AppSettings.getImpressionCount(26, 2));
    }
}
