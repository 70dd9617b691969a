/*
 * Drives ad loading per placement position and routes renderer events back to the app. The cache
 * and the click, dismiss and impression callback maps are static, so every instance shares them;
 * ready listeners and pending requests belong to each instance. loadAds fetches the config list on
 * a worker thread, then walks it on the main thread through loadNextAd, one config per step. The
 * listener passed along moves the chain to the next config after each completion or error. The
 * chain stops once the cache holds a usable ad, the list runs out, or a config has ad type 0. The
 * static onAd* methods report events, update the cache and counters, and fire the matching
 * position's callback.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.StringLookup;
import com.obnonia.euroc.messenger.interfacecenter.adloader.AdLoader;
import com.obnonia.euroc.messenger.interfacecenter.common.AppConstants;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.interfacecenter.common.AppUtils;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.interfacecenter.common.Logger;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.AdRendererFactory;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AdManager {

    // Cache for AdItems
    private static AdCache adCache = new AdCache();

    // AdView callback interfaces
    private static SparseArray<ClickCallback> clickCallbacks = new SparseArray<>();
    /**
     * Keyed by placement position; because the maps are static, a callback set or removed through
     * any instance affects all instances.
     */
    private static SparseArray<DismissCallback> dismissCallbacks = new SparseArray<>();
    private static SparseArray<ImpressionCallback> impressionCallbacks = new SparseArray<>();

    // Callback for indicating Ad is ready
    private SparseArray<AdReadyListener> adListeners = new SparseArray<>();

    /**
     * Tracks in-flight requests per config so two chains asking for the same config share one
     * request.
     */
    private AdLoadManager pendingRequests = new AdLoadManager();

    // Reported when no renderer can be created for an ad config
    public static final String NO_AD_CONFIG_EVENT = StringLookup.decode("");

    // Reported when the renderer for an ad config is not available
    public static final String AD_NOT_READY_EVENT = StringLookup.decode("");

    /*
     * Callback interface for Ad Manager
     */
    public interface AdReadyListener {
        void onAdReady (AdItem adItem);
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public interface ImpressionCallback {
        void onImpression();
    }

    public interface ClickCallback {
        void onClick();
    }

    /**
     *   Reports the ad, removes it from the cache and notifies the click callback
     * @param adItem    AdItem to be recycled
     */
    public static void onAdClicked (AdItem adItem) {
        EventReporter.reportAdClicked(adItem);
        EventReporter.reportClickEvent(adItem.getPosition(), adItem.getConfig().getAdType(), adItem.getConfig().getAdStyle());
        // The item is taken out of the cache and recycled before the click callback runs.
        adCache.removeAd(adItem);

        ClickCallback listener = clickCallbacks.get(adItem.getPosition());
        if (listener != null) {
            listener.onClick();
        }

        int source = adItem.getConfig().getAdType();
        // Only ad types 2, 8 and 12 get per-position click counts.
        if (source == 2 || source == 8 || source == 12) {
            AppSettings.incrementClickCount(adItem.getPosition(),  source);
        }
    }

    /**
     *  Reports the ad, stamps its expire time and updates the counters
     * @param adItem    shown AdItem
     */
    public static void onAdShown (AdItem adItem) {
        EventReporter.reportAdShown(adItem);
        // The old expire time is reported first and then overwritten with the current time. The
        // new nonzero value makes the item evictable by AdCache.trimCache once its group exceeds
        // three.
        EventReporter.reportTimedEvent(adItem.getPosition(), adItem.getConfig().getAdType(), adItem.getConfig().getAdStyle(), adItem.getExpireTime());
        adItem.setExpireTime(System.currentTimeMillis());

        ImpressionCallback listener = impressionCallbacks.get(adItem.getPosition());
        if (listener != null) {
            listener.onImpression();
        }

        // Types 2, 8 and 12 are removed from the cache after one showing; types 3 and 9 only bump
        // a counter and stay cached.
        int source = adItem.getConfig().getAdType();
        if (source == 2 || source == 8 || source == 12) {
            AppSettings.incrementCounter(2);
            AppSettings.incrementImpressionCount(adItem.getPosition(),  source);
            adCache.removeAd(adItem);
        }
        else if (source == 3 || source == 9) {
            AppSettings.incrementCounter(3);
        }

        if (adItem.getConfig().getAdStyle() == 4) {
            adCache.removeAd(adItem);
        }

    }

    public static void onAdLoaded (int position, AdItem adItem) {
        EventReporter.reportAdLoaded(adItem);
        // The create time is stamped before caching, and adding triggers a trim of every group.
        adItem.setCreateTime(System.currentTimeMillis());
        adCache.addAd(adItem);
        EventReporter.reportLoadedEvent(position, adItem.getConfig().getAdType(), adItem.getConfig().getAdStyle());
    }

    public static void onAdError (int position, AdItem adItem, String errorCode) {
        EventReporter.reportAdError(adItem, errorCode);
        EventReporter.reportDetailEvent(position, adItem.getConfig().getAdType(), adItem.getConfig().getAdStyle(), errorCode);
    }

    public static void onAdClosed (AdItem adItem) {
        EventReporter.prepareEventName(adItem.getPosition(), adItem.getConfig().getAdType(), adItem.getConfig().getAdStyle());
        DismissCallback listener = dismissCallbacks.get(adItem.getPosition());
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     *  Application public method to load Ads
     * @param position      ad placement position
     */
    public void loadAds (final int position) {
        // Without network it returns silently and reports no failure.
        if (!AppUtils.isNetworkAvailable()) return;

        // This trim runs on the caller's thread; the cache checks inside loadNextAd run on the
        // main thread.
        adCache.trimCache();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.info( StringLookup.decode(""),  StringLookup.decode("") + EventReporter.getPositionName(position));
                // The config list is fetched off the main thread; the rest is posted to the main
                // looper.
                final ArrayList<AdConfig> configList = AdLoader.loadAdItems(position);
                if (configList == null || configList.size() <= 0) return;

                // Set flag to indicate next AdItem to be retrieved
                final AtomicInteger adIndex = new AtomicInteger(0);

                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The listener hands itself back to loadNextAd, so one listener object
                        // carries the chain to its end.
                        loadNextAd(position, configList, adIndex, new AdLoadListener() {
                            @Override
                            public void onAdLoaded(AdProvider provider) {
                                loadNextAd(position, configList, adIndex, this);
                            }

                            @Override
                            public void onAdError(AdProvider provider, AdItem adItem, String errorCode) {
                                loadNextAd(position, configList, adIndex, this);
                            }

                            @Override
                            public void onAdLoaded(AdProvider provider, AdItem adItem) {
                                AdReadyListener listener = adListeners.get(position);
                                if (listener != null) {
                                    listener.onAdReady(adItem);
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    private void loadNextAd (final int position, final ArrayList<AdConfig> configList,
                             final AtomicInteger adIndex, AdLoadListener listener) {

        // Reached when every config has been tried, so the all-failed event is reported once the
        // last step fails.
        if (configList.size() <= adIndex.get()) {
            EventReporter.reportEventWithValue(AppConstants.ALL_FAILED_EVENT, EventReporter.getPositionName(position));
            return;
        }

        // Checks every config in the list, not only the next one, so any usable cached ad for this
        // position ends the chain.
        if (adCache.hasAvailableAd(configList)) {
            Logger.debug( StringLookup.decode(""),  StringLookup.decode("") + EventReporter.getPositionName(position) +  StringLookup.decode(""));
            return;
        }

        // The index is consumed before the type check, so a type-0 config ends the chain without
        // reporting.
        AdConfig config = configList.get(adIndex.getAndIncrement());
        if (config.getAdType() == 0) return;

        // Another request for the same config is in flight, so this chain attaches its listener
        // and waits for that result instead of requesting again.
        if (pendingRequests.isPending(config)) {
            pendingRequests.addListener(config, position, listener);

            Logger.debug( StringLookup.decode(""), StringLookup.decode("") + EventReporter.getPositionName(position) +
                         StringLookup.decode(""));
            return;
        }

        Context context = AppContext.getInstance().getContext();

        AdProvider provider = AdRendererFactory.createRenderer(config);
        // With no renderer, this reports the app version and source name and then moves straight
        // on to the next config. Because this recursion happens synchronously, its depth is
        // bounded by the list size.
        if (provider == null) {
            /*reportEvent*/
            Map<String, String> params = new HashMap<>();
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                params.put(StringLookup.decode(""),
                        info.versionName  + StringLookup.decode("") +
                                EventReporter.getSourceName(config.getAdType()));
            } catch (Exception ignored) {}
            MobclickAgent.onEvent(context, NO_AD_CONFIG_EVENT, params);

            loadNextAd(position, configList, adIndex, listener);

            return;
        }
        else if (!provider.isAvailable()) {
            /*reportEvent*/
            Map<String, String> params = new HashMap<>();
            params.put( StringLookup.decode(""), position +  StringLookup.decode("") + config.toString());
            MobclickAgent.onEvent(context, AD_NOT_READY_EVENT, params);

            loadNextAd(position, configList, adIndex, listener);

            return;
        }

        provider.setPosition(position);
        // The listener is registered before the request starts, so any result from requestAd can
        // reach it.
        pendingRequests.addListener(config, position, listener);
        pendingRequests.requestAd(provider);
    }

    /*
     * Methods to set/remove callbacks
     */
    public void setAdListener (int position, AdReadyListener listener) {
        adListeners.put(position, listener);
    }

    public void removeAdListener (int position) {
        adListeners.remove(position);
    }

    public void setClickCallback (int position, ClickCallback listener) {
        clickCallbacks.put(position, listener);
    }

    public void removeClickCallback (int position) {
        clickCallbacks.remove(position);
    }

    public void setDismissCallback (int position, DismissCallback listener) {
        dismissCallbacks.put(position, listener);
    }

    public void removeDismissCallback (int position) {
        dismissCallbacks.remove(position);
    }

    public void removeImpressionCallback (int position) {
        impressionCallbacks.remove(position);
    }

    /**
     *   Returns the first cached Ad for the position in EXPIRE_ORDER
     * @param position          ad placement position
     * @return AdItem, or null if none is cached
     */
    public AdItem getBestAd (int position) {
        // This re-reads the config list on the calling thread, and each cache read trims that
        // group. The merged copy is sorted by EXPIRE_ORDER and its head is returned without being
        // removed from the cache.
        ArrayList<AdConfig> adConfigs = AdLoader.loadAdItems(position);
        if (adConfigs == null) return null;

        ArrayList<AdItem> ads = new ArrayList<>();
        for (AdConfig adConfig : adConfigs) {
            ArrayList<AdItem> validAds = adCache.getAdsForPlacement(adConfig);
            if (validAds != null) {
                ads.addAll(validAds);
            }
        }

        if (ads.size() == 0) {
            return null;
        }

        Collections.sort(ads, AdItem.EXPIRE_ORDER);

        return ads.get(0);
    }
}
