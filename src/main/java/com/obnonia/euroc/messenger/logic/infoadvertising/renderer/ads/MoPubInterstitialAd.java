/*
 * Wraps a loaded MoPubInterstitial. Its renderer builds no view and shows the interstitial when
 * bound, returning null from both methods. The shown, clicked and dismissed events are reported by
 * the listener that MoPubInterstitialLoader sets, not by this class.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubInterstitial;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class MoPubInterstitialAd extends AdItem {
    public MoPubInterstitialAd(AdConfig config) {
        super(config);
    }

    @Override
    protected AdRenderer newRenderer(Context context) {
        return new AdRenderer(this,context) {
            @Override
            public View inflateView(ViewGroup parent) {
                return null;
            }

            @Override
            public View bindView(Object data) {
                ((MoPubInterstitial)data).show();
                return null;
            }
        };
    }

    @Override
    public void recycle() {
        super.recycle();
    }
}
