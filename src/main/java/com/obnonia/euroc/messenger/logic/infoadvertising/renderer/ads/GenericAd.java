package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;

import com.obnonia.euroc.messenger.logic.infoadvertising.facebookview.AppnextNativeRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

/**
 * Ad item with no network-specific handling. It is always drawn with AppnextNativeRenderer,
 * whatever data holds.
 */
public class GenericAd extends AdItem {
    public GenericAd(AdConfig config) {
        super(config);
    }

    @Override
    public AdRenderer newRenderer(Context context) {
        return new AppnextNativeRenderer(this,context);
    }
}
