/*
 * Wraps a loaded Facebook AdView banner and renders it into the container of an inflated layout.
 * inflateView must be called before bindView, because bindView fills the container found there.
 * The item reports that it needs a refresh once it is over an hour old, and recycling destroys the
 * AdView after the base class's recycle.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;

public class FacebookBannerAd extends AdItem {
    public FacebookBannerAd(AdConfig config) {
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
                // The banner is detached from any previous FrameLayout parent first, since a view
                // cannot be added while it still has a parent.
                ViewParent viewParent = ad.getParent();
                if (viewParent != null) {
                    ((FrameLayout)viewParent).removeAllViews();
                }
                adContainer.removeAllViews();
                adContainer.addView(ad);
                AdManager.onAdShown(item);
                return contentView;
            }
        };
    }

    @Override
    public boolean isAutoRefresh() {
        // 3,600,000 ms is one hour, and a createTime of 0 always gives false. Example: an item
        // created at 1,000,000 ms and checked at 4,700,000 ms has an age of 3,700,000, which is
        // over 3,600,000, so it returns true.
        return createTime != 0 && System.currentTimeMillis() - createTime > 3600000L;
    }

    @Override
    public void recycle() {
        super.recycle();
        ((AdView)data).destroy();
    }
}
