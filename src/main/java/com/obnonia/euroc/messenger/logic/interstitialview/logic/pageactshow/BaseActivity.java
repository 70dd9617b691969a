/*
 * Gives screens four steps for an ad position. startAdSlot begins loading, and showAdSlot puts a
 * cached or later-ready ad into a container. showAdSlotWithCallback renders a cached ad as an
 * interstitial, and stopAdSlot drops the position's listener and callbacks. A screen should call
 * stopAdSlot when it ends, because the shared static AdManager would otherwise keep a listener
 * that holds the old container.
 */
package com.obnonia.euroc.messenger.logic.interstitialview.logic.pageactshow;

import android.app.Activity;
import android.view.ViewGroup;

import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;

/**
 * A screen that shows the ads of its positions through the AdManager.
 */
public class BaseActivity extends Activity {
    // shared by all screens, so an ad loaded for one screen's position stays cached for the next
    private static final AdManager adManager = new AdManager();

    protected void startAdSlot(int position) {
        // Only starts loading. Showing is left to showAdSlot, which finds the ad cached or waits
        // for it.
        adManager.loadAds(position);
    }

    /**
     * Puts the best cached ad of the position into the container, or the next one that gets ready.
     */
    protected void showAdSlot(final int position, final ViewGroup container) {
        AdItem adItem = adManager.getBestAd(position);
        if (adItem != null) {
            adItem.crossFadeInto(position, container);
            return;
        }
        // Unlike the listener in HomeService, this one is not removed when it fires, so it stays
        // registered until stopAdSlot. If nothing is cached, an ad arrives here only from loading
        // that has been started, as startAdSlot does.
        adManager.setAdListener(position, new AdManager.AdReadyListener() {
            @Override
            public void onAdReady(AdItem item) {
                item.crossFadeInto(position, container);
            }
        });
    }

    /**
     * Removes everything this class registered for the position. The cached ads themselves are
     * left in the AdManager.
     */
    protected void stopAdSlot(int position) {
        adManager.removeAdListener(position);
        adManager.removeClickCallback(position);
        adManager.removeDismissCallback(position);
        adManager.removeImpressionCallback(position);
    }

    /**
     * Shows the position's cached ad as an interstitial; the callback hears the ad's dismissal.
     */
    protected void showAdSlotWithCallback(int position, AdManager.DismissCallback callback) {
        adManager.setDismissCallback(position, callback);
        AdItem adItem = adManager.getBestAd(position);
        if (adItem != null) {
            // With no cached ad, nothing is shown and no load starts, yet the dismiss callback
            // stays registered.
            adItem.renderAsData(position, this);
        }
    }
}
