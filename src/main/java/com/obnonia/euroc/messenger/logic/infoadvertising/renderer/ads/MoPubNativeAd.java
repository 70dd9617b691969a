/*
 * Wraps the MoPub NativeAd that MoPubNativeLoader sets as data and draws it through
 * MopubNativeRenderer.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;

import com.mopub.nativeads.NativeAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.facebookview.MopubNativeRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class MoPubNativeAd extends AdItem {
    public MoPubNativeAd(AdConfig config) {
        super(config);
    }

    @Override
    public void recycle() {
        // The NativeAd is destroyed after the base recycle. The cast requires that data already
        // hold a MoPub NativeAd.
        super.recycle();
        ((NativeAd)data).destroy();
    }

    @Override
    protected AdRenderer newRenderer(Context context) {
        return new MopubNativeRenderer(this,context);
    }
}
