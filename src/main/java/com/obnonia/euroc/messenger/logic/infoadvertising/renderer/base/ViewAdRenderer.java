/*
 * Extends AdRenderer with a createView hook for subclasses that build their own view. Everything
 * else is inherited unchanged.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base;

import android.content.Context;
import android.view.View;

public abstract class ViewAdRenderer extends AdRenderer {

    public ViewAdRenderer(AdItem adItem, Context context) {
        super(adItem, context);
    }


    public abstract View createView();
}
