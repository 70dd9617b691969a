/*
 * Checks under Robolectric that the application's start-up registers the application context,
 * initialises the Facebook SDK and sets MoPub's location awareness to TRUNCATED. It then checks
 * that start-up keeps the location and the ad configuration served by a local PlatformServer. The
 * server is started once for the class with CONFIG and the location "DE", and its request log is
 * read to check the /config body and to count requests by path. The test ends by starting the SDKs
 * again and expects only another /config request, with no new /status report.
 */
package com.obnonia.euroc.messenger.logic.interstitialview.logic;

import com.facebook.FacebookSdk;
import com.mopub.common.MoPub;
import com.obnonia.euroc.messenger.interfacecenter.adloader.AdLoader;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.interfacecenter.common.InterstitialTypeChecker;
import com.obnonia.euroc.messenger.interfacecenter.common.SdkInitializer;
import com.obnonia.euroc.messenger.logic.infoadvertising.beaninfo.MyLocationBean;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import platform.PlatformServer;

import static com.obnonia.euroc.messenger.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Read back below: position 40 gives a two-entry waterfall in this order, the absent position
     * 41 makes loadAdItems(41) null, and weatherExitAd, missing here, is expected to read as off.
     */
    private static final String CONFIG = "{\"positions\": {\"40\": ["
            + "{\"adId\": \"start-a\", \"adType\": 2, \"adStyle\": 3}, {\"adId\": \"start-b\", \"adType\": 14, \"adStyle\": 4}]},"
            + " \"smsExitAd\": true, \"chargeExitAd\": false, \"intervals\": {\"40\": 3}, \"noImagePositions\": [11]}";
    private static PlatformServer server;

    // before Robolectric creates the application, so that its start-up reaches the server
    @BeforeClass
    public static void startServer() throws Exception {
        server = new PlatformServer(PlatformServer.DEFAULT_PORT, CONFIG, "DE");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startUpKeepsTheLocationAndTheConfigurationOfThePlatformServer() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance().getContext());
        assertTrue(MyMagicApplication.initCount > 0);
        assertTrue(FacebookSdk.isInitialized());
        assertEquals(MoPub.LocationAwareness.TRUNCATED, MoPub.getLocationAwareness());

        // Start-up answers asynchronously, so the test polls until both the location and the
        // waterfall of position 40 have arrived before reading anything.
        await(() -> "DE".equals(new MyLocationBean().getLocation()) && AdLoader.loadAdItems(40) != null);
        // Each logged request is its path, a space and then its body.
        assertTrue(server.requests.contains("/config {\"name\":\"MyMagicApplication\",\"package\":\"com.magic.pag.res\"}"));
        ArrayList<AdConfig> waterfall = AdLoader.loadAdItems(40);
        assertEquals(2, waterfall.size());
        assertEquals("start-a", waterfall.get(0).getAdId());
        assertEquals(14, waterfall.get(1).getAdType());
        assertEquals(4, waterfall.get(1).getAdStyle());
        assertNull(AdLoader.loadAdItems(41));
        assertTrue(AppSettings.isSmsExitAdEnabled());
        assertFalse(AppSettings.isChargeExitAdEnabled() || AppSettings.isWeatherExitAdEnabled());
        assertEquals(3, AppSettings.getIntervalCount(40));
        assertTrue(InterstitialTypeChecker.isNoImagePosition(11));
        assertFalse(InterstitialTypeChecker.isNoImagePosition(40));

        // with a location kept, a start only asks for the configuration again
        int statusReports = count("/status");
        int configRequests = count("/config");
        SdkInitializer.initSdkIfPrimary();
        await(() -> count("/config") > configRequests);
        assertEquals(statusReports, count("/status"));
    }

    /**
     * Counts logged requests whose path equals the given one; the added space keeps "/config" from
     * matching a longer path, and the list's lock keeps the walk from racing requests still being
     * logged.
     */
    private static int count(String path) {
        int count = 0;
        synchronized (server.requests) {
            for (String request : server.requests) {
                count += request.startsWith(path + " ") ? 1 : 0;
            }
        }
        return count;
    }
}
