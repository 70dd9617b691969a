/*
 * Wraps an AdMob NativeExpressAdView, handing all drawing to AdmobNativeRenderer.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;

import com.google.android.gms.ads.NativeExpressAdView;
import com.obnonia.euroc.messenger.logic.infoadvertising.facebookview.AdmobNativeRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class AdMobNativeExpressAd extends AdItem {
    public AdMobNativeExpressAd(AdConfig config) {
        super(config);
    }

    @Override
    public AdRenderer newRenderer(Context context) {
        return new AdmobNativeRenderer(this,context);
    }

    @Override
    public void recycle() {
        // Destroy runs after the base recycle. The cast requires that data hold a
        // NativeExpressAdView.
        super.recycle();
        ((NativeExpressAdView)data).destroy();
    }
}
