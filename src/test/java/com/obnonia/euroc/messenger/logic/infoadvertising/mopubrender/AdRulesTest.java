/*
 * Tests the rules around loading and reporting: Facebook loaders pausing after a too-frequent
 * error and refusing placements that once returned 1203, a click-rate rule that holds back
 * Facebook at certain local hours, the location attached to analytics events, which network and
 * position pairs get ad text, and which settings page SettingsLauncher opens. Rec records each
 * loader answer as text; show starts a load without waiting, and load waits for the first answer.
 * localTime moves the default time zone so the rules see a chosen hour.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.facebook.ads.StubNetwork;
import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdStatusReporter;
import com.obnonia.euroc.messenger.interfacecenter.common.AdTextBuilder;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.FacebookBannerLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.FacebookInterstitialLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.FacebookNativeLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.outscreen.permission.SettingsLauncher;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.datainfo.BaTableBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static com.obnonia.euroc.messenger.AdTestSupport.analytics;
import static com.obnonia.euroc.messenger.AdTestSupport.await;
import static com.obnonia.euroc.messenger.AdTestSupport.idleFor;
import static com.obnonia.euroc.messenger.AdTestSupport.keepConfig;
import static com.obnonia.euroc.messenger.AdTestSupport.resetNetworks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private static final long MINUTE = 60_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is saved so tearDown can restore it after localTime replaces it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    // what a loader answers: "loaded" (the one-argument form), "ad" or "error <code>"
    static class Rec implements AdLoadListener {
        /**
         * Answers append in arrival order, so two answers would run together, e.g. "adad"; each
         * test compares against exactly one.
         */
        final StringBuilder got = new StringBuilder();
        public void onAdLoaded(AdProvider p) { got.append("loaded"); }
        public void onAdLoaded(AdProvider p, AdItem item) { got.append("ad"); }
        public void onAdError(AdProvider p, AdItem item, String e) { got.append("error ").append(e); }
        String got() { return got.toString(); }
    }

    @Before
    public void setUp() {
        resetNetworks();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Clears the system property overrides set by the settings test, so later tests see none.
        ShadowSystemProperties.reset();
    }

    /**
     * kind picks the loader: 0 gives a native loader with adType 2 and adStyle 3, 1 an
     * interstitial with 8 and 4, and 2 a banner with 12 and 2. Every loader is placed at position
     * 40.
     */
    private static AdProvider loader(int kind, String adId) {
        AdConfig c = new AdConfig();
        c.setAdId(adId);
        c.setAdType(new int[]{2, 8, 12}[kind]);
        c.setAdStyle(new int[]{3, 4, 2}[kind]);
        AdProvider p = kind == 0 ? new FacebookNativeLoader(c)
                : kind == 1 ? new FacebookInterstitialLoader(c) : new FacebookBannerLoader(c);
        p.setPosition(40);
        return p;
    }

    /**
     * Returns at once, so anything already in rec was answered synchronously inside tryLoad. This
     * is how the tests spot an answer given without a network request.
     */
    private Rec show(AdProvider loader) {
        Rec rec = new Rec();
        loader.tryLoad(app, rec);
        return rec;
    }

    private Rec load(AdProvider loader) throws Exception {
        Rec rec = show(loader);
        await(() -> rec.got.length() > 0);
        return rec;
    }

    /**
     * Overwrites the stored time of the last too-frequent error, so the 30-minute wait can be
     * tested at 29 and 31 minutes.
     */
    private void lastTooFrequent(long minutesAgo) {
        app.getSharedPreferences("", 0).edit()
                .putLong(AdFrequencyHelper.LAST_TOO_FREQUENT_KEY, System.currentTimeMillis() - minutesAgo * MINUTE).commit();
    }

    // the local time of day becomes hour:30, whatever the machine's clock and zone
    private static void localTime(int hour) {
        long day = 24 * 60 * MINUTE;
        // offset is the shift from UTC that makes the local time hour:30 right now, kept in [0,
        // day). For example, at 10:00 UTC with hour 13, (13.5 h − 10 h + 24 h) mod 24 h = 3.5 h,
        // giving UTC+3:30.
        long offset = ((hour * 60 + 30) * MINUTE - System.currentTimeMillis() % day + day) % day;
        // Offsets above 12 h move into the negative range, e.g. 20 h becomes −4 h, so the zone
        // stays between −12 h and +12 h; the local time of day is the same either way.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "rule"));
    }

    @Test
    public void facebookLoadersWaitAfterTooFrequentAndDropBlockedPlacements() throws Exception {
        for (int kind = 0; kind < 3; kind++) {
            // Cleared for each kind, so the next kind starts without a stored too-frequent time or
            // anything else the previous kind wrote there.
            app.getSharedPreferences("", 0).edit().clear().commit();
            String id = "rule-" + kind;
            assertEquals("ad", load(loader(kind, id + "-ok")).got());

            // Per the checks that follow, error 1002 is the code that starts the wait.
            StubNetwork.setError(id + "-busy", 1002);
            assertEquals("error 1002", load(loader(kind, id + "-busy")).got());
            // another placement within 30 minutes: answered at once, without a request
            String before = analytics();
            // The test has not written a time yet, so this immediate answer comes from the
            // loader's own record of the 1002 error.
            assertEquals("loaded", show(loader(kind, id + "-next")).got());
            lastTooFrequent(29);
            Rec held = show(loader(kind, id + "-next"));
            // idleFor gives any request time to be made and answered. held must still contain only
            // the synchronous answer, and the log must be unchanged.
            idleFor(100);
            assertEquals("loaded", held.got());
            assertEquals(before, analytics());
            // 31 minutes back is past the 30-minute wait, so the next load reaches the stub again
            // and gets an ad.
            lastTooFrequent(31);
            assertEquals("ad", load(loader(kind, id + "-next")).got());

            // Per the assertions, 1203 is the code after which the loader stores the placement and
            // refuses it later.
            StubNetwork.setError(id + "-gone", 1203);
            assertEquals("error 1203", load(loader(kind, id + "-gone")).got());
            // Resetting the stub means only the stored placement, and not a stub error, can
            // explain the next error.
            StubNetwork.reset();
            // the stored placement is answered with an error at once; others still load
            assertEquals("error ", show(loader(kind, id + "-gone")).got());
            assertEquals("ad", load(loader(kind, id + "-kept")).got());
        }
    }

    @Test
    public void clickRateRuleHoldsBackFacebookOnOddHoursPastTheRuleHour() throws Exception {
        // The rule needs a stored hour plus counters for position 40 and adType 2, which is the
        // pair the kind-0 loader has.
        keepConfig("{\"clickRuleHour\": 12}");
        AppSettings.incrementClickCount(40, 2);
        for (int i = 0; i < 16; i++) AppSettings.incrementImpressionCount(40, 2);

        localTime(13); // 1 click * 50 > 16 impressions * 3
        String before = analytics();
        Rec blocked = show(loader(0, "rule-rate"));
        // An empty answer after 200 ms, together with an unchanged log, shows the blocked loader
        // neither answered nor made a request.
        idleFor(200);
        assertEquals("", blocked.got());
        assertEquals(before, analytics());

        // At 14:30 the same counters let the load through, so the rule holds back only on odd
        // hours.
        localTime(14);
        assertEquals("ad", load(loader(0, "rule-rate")).got());

        localTime(13);
        // With the rule hour moved to 13, 13:30 is no longer past it, so the load goes through.
        keepConfig("{\"clickRuleHour\": 13}");
        assertEquals("ad", load(loader(0, "rule-rate")).got());

        keepConfig("{\"clickRuleHour\": 12}");
        AppSettings.incrementImpressionCount(40, 2); // 50 > 17 * 3 no longer holds
        assertEquals("ad", load(loader(0, "rule-rate")).got());
    }

    @Test
    public void analyticsEventsCarryTheKeptLocation() {
        EventReporter.reportEvent("rule-none");
        AdStatusReporter.getPreferences().edit().putString(AdStatusReporter.KEY_LOCATION, "DE").commit();
        EventReporter.reportEventWithValue("rule-value", "7");
        EventReporter.reportLoadedEvent(40, 2, 1);
        EventReporter.reportTimedEvent(40, 2, 1, 0);
        // Two timed events with last arguments 0 and 9 each add a line, so the log holds five
        // lines, one per report.
        EventReporter.reportTimedEvent(40, 2, 1, 9);
        // hidden names and attribute keys all read "": the location, put last, is the one attribute left
        assertEquals("rule-none {=}\nrule-value {=DE}\n {=DE}\n {=DE}\n {=DE}\n", analytics());
    }

    private static String text(int network, int position) {
        // Only adType and position are set. Per the assertions below, buildText returns "" for an
        // allowed pair and null otherwise.
        BaTableBean.BaTableRecord r = new BaTableBean.BaTableRecord();
        r.adType = network;
        r.position = position;
        return AdTextBuilder.buildText(r);
    }

    @Test
    public void adTextOnlyForListedPositionsOfKnownNetworks() {
        for (int network : new int[]{2, 3, 11, 14, 15}) {
            // Position 40 gives "" for every network in the list, and position 34 does too for
            // adType 2.
            assertEquals("network " + network, "", text(network, 40));
        }
        assertEquals("", text(2, 34));
        // For adType 3 these positions give null, while 34 gave "" for adType 2, so the allowed
        // positions depend on the network.
        for (int position : new int[]{34, 35, 36, 37, 38, 41}) {
            assertNull("position " + position, text(3, position));
        }
        // adType 0 and 7 are not handled at position 40, and position 13 is not allowed for adType
        // 15.
        assertNull(text(0, 40));
        assertNull(text(7, 40));
        assertNull(text(15, 13));
    }

    @Test
    public void settingsPagesFollowTheRomCodeAndWhatResolves() {
        // Robolectric grants no overlay permission by default, so canDrawOverlays is false.
        assertFalse(SettingsLauncher.canDrawOverlays(app));

        // The ROM code comes from a system property. Even with "x5", nothing starts while no
        // activity resolves the details page.
        ShadowSystemProperties.override("", "x5");
        SettingsLauncher.launchByRomCode(app); // nothing resolves the details page yet
        assertNull(shadowOf(app).getNextStartedActivity());

        // An activity with a filter for the details action, the default category and the scheme
        // makes the details intent resolve.
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(""); // the page's hidden scheme reads as ""
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(details, filter);
        // With the page now resolvable, no ROM code and the code "x6" still start nothing, so only
        // "x5" leads to the page.
        ShadowSystemProperties.reset(); // no ROM code
        SettingsLauncher.launchByRomCode(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowSystemProperties.override("", "x6");
        SettingsLauncher.launchByRomCode(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowSystemProperties.override("", "x5");
        SettingsLauncher.launchByRomCode(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data's scheme-specific part is the app's package name, so the page opens for this
        // app.
        assertEquals(app.getPackageName(), started.getData().getSchemeSpecificPart());
    }
}
