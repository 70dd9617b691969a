/*
 * Covers how AdManager walks a position's list of ad configs in order, how AdCache keeps and ages
 * loaded ads, and how AdLoadManager answers a repeated request. Each waterfall test stores a
 * configuration, starts loadAds and waits for either the ready listener or the all-failed
 * analytics event. The cache and load-manager tests build configs and loaders directly, with no
 * stored configuration.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback;

import com.obnonia.euroc.messenger.interfacecenter.common.AppConstants;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.FacebookNativeLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.FacebookInterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.FacebookNativeAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.obnonia.euroc.messenger.AdTestSupport.analytics;
import static com.obnonia.euroc.messenger.AdTestSupport.await;
import static com.obnonia.euroc.messenger.AdTestSupport.keepConfig;
import static com.obnonia.euroc.messenger.AdTestSupport.positions;
import static com.obnonia.euroc.messenger.AdTestSupport.resetNetworks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {

    @Before
    public void setUp() {
        // Stub networks keep recorded shows and errors across tests, so each test starts from a
        // cleared state.
        resetNetworks();
    }

    private static AdConfig config(String adId, int adType, int adStyle) {
        AdConfig config = new AdConfig();
        config.setAdId(adId);
        config.setAdType(adType);
        config.setAdStyle(adStyle);
        return config;
    }

    @Test
    public void waterfallSkipsABlankIdAndDeliversTheFirstLoadedAd() throws Exception {
        // The first entry's id is a single space, which the waterfall skips as blank. The second
        // entry loads and wins, so the third is never needed.
        keepConfig("{" + positions("\"40\": [{\"adId\": \" \", \"adType\": 2, \"adStyle\": 3},"
                + " {\"adId\": \"wf-native\", \"adType\": 2, \"adStyle\": 3}, {\"adId\": \"wf-later\", \"adType\": 14, \"adStyle\": 4}]") + "}");
        AdManager manager = new AdManager();
        final List<AdItem> ready = new ArrayList<>();
        manager.setAdListener(40, new AdManager.AdReadyListener() {
            @Override
            public void onAdReady(AdItem adItem) {
                ready.add(adItem);
            }
        });
        manager.loadAds(40);
        await(() -> !ready.isEmpty());
        AdItem ad = ready.get(0);
        assertTrue(ad instanceof FacebookNativeAd);
        assertEquals("wf-native", ad.getConfig().getAdId());
        assertEquals(40, ad.getPosition());
        // The ad given to the listener is the same object that getBestAd returns, so the listener
        // and the manager share one cached instance.
        assertSame(ad, manager.getBestAd(40));
        // Skipping an entry does not count as failure; the event appears only when no entry
        // delivered.
        assertFalse(analytics().contains(AppConstants.ALL_FAILED_EVENT));
    }

    @Test
    public void waterfallReportsAllFailedWhenNoConfigLoads() throws Exception {
        // a network the factory has no case for is skipped, a network error moves on
        keepConfig("{" + positions("\"41\": [{\"adId\": \"wf-unknown\", \"adType\": 5, \"adStyle\": 3},"
                + " {\"adId\": \"wf-fail\", \"adType\": 3, \"adStyle\": 4}]") + "}");
        // The Google stub is told to fail this id with code "3", so the second entry errors and
        // the list runs out.
        com.google.android.gms.ads.StubNetwork.setError("wf-fail", "3");
        AdManager manager = new AdManager();
        manager.loadAds(41);
        // With nothing loaded, the all-failed analytics event is the only signal, and await bounds
        // the wait for it to about 3 s.
        await(() -> analytics().contains(AppConstants.ALL_FAILED_EVENT));
        assertNull(manager.getBestAd(41));
    }

    @Test
    public void cacheKeepsThreeShownAdsPerConfigAndDropsStaleOnes() {
        AdCache cache = new AdCache();
        AdConfig config = config("cache-a", 2, 4);
        List<AdItem> shown = new ArrayList<>();
        // Stamps go 4, 3, 2, 1, so shown.get(0) and shown.get(1) carry the newest stamps, 4 and 3,
        // and are the ones expected to survive.
        for (int stamp = 4; stamp >= 1; stamp--) {
            AdItem ad = new FacebookInterstitialAd(config);
            ad.setExpireTime(stamp);
            shown.add(ad);
            cache.addAd(ad);
        }
        AdItem fresh = new FacebookInterstitialAd(config);
        cache.addAd(fresh);
        // at most three: the unshown ad stays, the shown ones with the oldest stamps go
        List<AdItem> kept = cache.getAdsForPlacement(config);
        assertEquals(3, kept.size());
        assertTrue(kept.contains(fresh) && kept.contains(shown.get(0)) && kept.contains(shown.get(1)));
        // hasAvailableAd takes a list of configs; the unshown ad makes it true for this config.
        assertTrue(cache.hasAvailableAd(new ArrayList<>(Collections.singletonList(config))));

        AdConfig other = config("cache-b", 2, 4);
        AdItem stale = new FacebookInterstitialAd(other);
        // Created two hours ago, this ad is older than the cache accepts: it is not returned for
        // its placement, and hasAvailableAd reports false.
        stale.setCreateTime(System.currentTimeMillis() - 2 * 3600000L);
        cache.addAd(stale);
        assertTrue(cache.getAdsForPlacement(other).isEmpty());
        assertFalse(cache.hasAvailableAd(new ArrayList<>(Collections.singletonList(other))));
    }

    @Test
    public void requestWithinTheProviderDelayIsAnsweredFromTheExpiryRecord() throws Exception {
        final List<String> answers = new ArrayList<>();
        AdLoadListener recorder = new AdLoadListener() {
            @Override
            public void onAdLoaded(AdProvider loader) {
                answers.add("loaded without ad");
            }

            @Override
            public void onAdLoaded(AdProvider loader, AdItem data) {
                answers.add("loaded " + data.getConfig().getAdId());
            }

            @Override
            public void onAdError(AdProvider loader, AdItem data, String error) {
                answers.add("error " + error);
            }
        };
        AdConfig config = config("wf-delay", 2, 3);
        // Listeners are kept per config and position, and requestAd runs the loader and reports to
        // them. isPending is true between the request and the answer.
        AdLoadManager loads = new AdLoadManager();
        FacebookNativeLoader loader = new FacebookNativeLoader(config);
        loader.setPosition(40);
        loads.addListener(config, 40, recorder);
        loads.requestAd(loader);
        // Still pending right after requestAd, because the stub answers only once await idles the
        // looper.
        assertTrue(loads.isPending(config));
        await(() -> !answers.isEmpty());
        assertEquals("loaded wf-delay", answers.get(0));
        assertFalse(loads.isPending(config));

        // within the 15 s delay: answered at once, without asking the network
        loads.addListener(config, 40, recorder);
        // The listener is registered again before the second request. The answer is read with no
        // await, so it arrives before requestAd returns, and it carries no AdItem.
        loads.requestAd(loader);
        assertEquals("loaded without ad", answers.get(1));
        assertFalse(loads.isPending(config));
    }
}
