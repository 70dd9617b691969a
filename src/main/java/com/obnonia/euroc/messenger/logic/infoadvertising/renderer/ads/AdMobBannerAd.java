/*
 * Wraps a loaded AdMob banner AdView as an ad item and supplies a renderer that places the banner
 * in a container inside an inflated layout. inflateView must run before bindView, because bindView
 * writes into the container that inflateView looks up. Recycling runs the base class's recycle
 * first, then destroys the AdView.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class AdMobBannerAd extends AdItem {

    public AdMobBannerAd(AdConfig config) {
        super(config);
    }

    @Override
    protected AdRenderer newRenderer(Context context) {
        return new AdRenderer(this,context) {
            View contentView;
            FrameLayout adContainer;

            @Override
            public View inflateView(ViewGroup parent) {
                contentView = LayoutInflater.from(context).inflate(R.layout.layout_profit,parent,false);
                adContainer = contentView.findViewById(com.facebook.ads.R.id.ad_container);
                return contentView;
            }

            @Override
            public View bindView(Object data) {
                AdView ad = (AdView)data;
                // A view can have only one parent, so the banner is detached from any earlier
                // container before it is added here. The cast assumes that parent is a
                // FrameLayout.
                ViewParent viewParent = ad.getParent();
                if (viewParent != null) {
                    ((FrameLayout)viewParent).removeAllViews();
                }
                adContainer.removeAllViews();
                adContainer.addView(ad);
                // Each bindView call reports a show, so binding the same item twice reports it
                // twice.
                AdManager.onAdShown(item);
                return contentView;
            }
        };
    }

    @Override
    public void recycle() {
        super.recycle();
        ((AdView)data).destroy();
    }
}
