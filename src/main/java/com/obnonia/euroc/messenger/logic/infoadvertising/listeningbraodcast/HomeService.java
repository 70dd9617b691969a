/*
 * Shows a position's ad as an interstitial through one static AdManager shared by every caller.
 * loadAd uses a cached ad at once; otherwise it registers a ready listener and starts loading.
 * removeAd and cancelAd undo what loadAd registered. This AdManager is a separate instance from
 * the one that BaseActivity screens share.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.listeningbraodcast;

import android.content.Context;

import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;

/**
 * Shows ads outside a screen: a position's ad is shown as an interstitial as soon as it is ready.
 */
public class HomeService {
    private static final AdManager adManager = new AdManager();

    /**
     * Shows the position's cached ad at once, or loads the position's ads and shows the first that
     * gets ready. The callback hears the ad's dismissal.
     */
    public static void loadAd(final int position, final Context context, AdManager.DismissCallback callback) {
        // The callback is registered before either path, so it is in place whether the ad was
        // cached or gets ready later.
        adManager.setDismissCallback(position, callback);
        AdItem adItem = adManager.getBestAd(position);
        if (adItem != null) {
            adItem.renderAsData(position, context);
            return;
        }
        adManager.setAdListener(position, new AdManager.AdReadyListener() {
            @Override
            public void onAdReady(AdItem item) {
                // The listener is removed before rendering, so this show renders one ad only.
                adManager.removeAdListener(position);
                item.renderAsData(position, context);
            }
        });
        // Loading starts only after the listener is in place, so an ad that is ready straight away
        // is not missed.
        adManager.loadAds(position);
    }

    // drops the callbacks of the position
    public static void removeAd(int position) {
        // The ready listener stays in place here; cancelAd drops that one.
        adManager.removeClickCallback(position);
        adManager.removeDismissCallback(position);
        adManager.removeImpressionCallback(position);
    }

    // drops a show of the position that still waits for its ad
    public static void cancelAd(int position) {
        adManager.removeAdListener(position);
    }
}
