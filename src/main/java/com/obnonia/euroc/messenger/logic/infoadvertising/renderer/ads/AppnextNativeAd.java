/*
 * Binds a loaded ad item to the code that draws it. The base AdItem keeps the AdConfig passed in,
 * and newRenderer hands out a new AppnextNativeRenderer built on this item and the context.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;

import com.obnonia.euroc.messenger.logic.infoadvertising.facebookview.AppnextNativeRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

/**
 * Holds a loaded Appnext NativeAd, which AppnextNativeRenderer draws.
 */
public class AppnextNativeAd extends AdItem {
    public AppnextNativeAd(AdConfig config) {
        super(config);
    }

    @Override
    public AdRenderer newRenderer(Context context) {
        // Every call makes a new renderer, tied to the context it is given.
        return new AppnextNativeRenderer(this,context);
    }
}
