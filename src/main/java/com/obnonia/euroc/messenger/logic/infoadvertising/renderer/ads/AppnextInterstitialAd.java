/*
 * Wraps a loaded Appnext Interstitial. Its renderer creates no view and calls showAd when bound,
 * returning null from both methods. With no recycle override, only the base class's recycling
 * applies.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.ads.interstitial.Interstitial;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class AppnextInterstitialAd extends AdItem {
    public AppnextInterstitialAd(AdConfig config) {
        super(config);
    }

    @Override
    public AdRenderer newRenderer(Context context) {
        return new AdRenderer(this,context) {
            @Override
            public View inflateView(ViewGroup parent) {
                return null;
            }

            @Override
            public View bindView(Object data) {
                ((Interstitial) data).showAd();
                return null;
            }
        };
    }
}
