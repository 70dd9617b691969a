/*
 * Wraps a loaded AdMob InterstitialAd. Its renderer builds no view and shows the interstitial
 * full-screen when bound, so both renderer methods return null.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class AdMobInterstitialAd extends AdItem {



    public AdMobInterstitialAd(AdConfig config) {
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
                // Data must hold a Google InterstitialAd, or this cast throws. Each bind calls
                // show again.
                InterstitialAd ad = (InterstitialAd)data;
                ad.show();
                return null;
            }
        };
    }
}
