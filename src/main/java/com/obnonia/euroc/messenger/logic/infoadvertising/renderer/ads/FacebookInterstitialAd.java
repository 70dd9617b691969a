/*
 * Wraps a loaded Facebook InterstitialAd. The renderer has no view and shows the ad when bound.
 * recycle adds nothing beyond the base class. Items over an hour old report isAutoRefresh as true.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class FacebookInterstitialAd extends AdItem {
    public FacebookInterstitialAd(AdConfig config) {
        super(config);
    }

    @Override
    public void recycle() {
        super.recycle();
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
                InterstitialAd ad = (InterstitialAd) data;
                ad.show();
                return null;
            }
        };
    }

    @Override
    public boolean isAutoRefresh() {
        // An age over 3,600,000 ms (one hour) marks the item due for refresh. A createTime of 0
        // gives false.
        return createTime != 0 && System.currentTimeMillis() - createTime > 3600000L;
    }
}
