package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A base class for renders. The ad renders should take the ad item data and render them with
 * the ad view they have.
 */
public abstract class AdRenderer {

    public AdItem item;
    protected Context context;

    public AdRenderer(AdItem adItem, Context context) {
        this.item = adItem;
        this.context = context;
    }

    public abstract View inflateView(ViewGroup container);

    /**
     * 使用数据绑定视图
     */
    public abstract View bindView(Object data);
}
