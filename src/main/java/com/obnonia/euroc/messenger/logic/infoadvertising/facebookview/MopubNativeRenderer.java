/*
 * Shows a MoPub NativeAd inside the ad_container frame of the layout_profit host. bindView
 * installs a click listener that reports to AdManager and hands the ad's renderer a ViewBinder
 * that maps the mob_native_ads layout ids. It then creates, prepares and renders the ad view and
 * swaps it into the container. Unlike the other native renderers there is no bound-once guard, so
 * each bindView replaces the container's content and reports another display. inflateView must run
 * first so adContainer exists.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.facebookview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.magic.pag.res.R;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender.MoPubViewRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender.ViewBinder;

public class MopubNativeRenderer extends AdRenderer {
    private ViewBinder viewBinder;
    private View adView;
    private FrameLayout adContainer;

    @Override
    public View inflateView(ViewGroup container) {

        adView = LayoutInflater.from(context).inflate(R.layout.layout_profit, container, false);
        adContainer = adView.findViewById(com.facebook.ads.R.id.ad_container);
        return adView;
    }

    /**
     * Built lazily on first use and reused by every later bind of this renderer.
     */
    public ViewBinder getViewBinder() {
        if(viewBinder != null) {
            return viewBinder;
        }
        viewBinder = new ViewBinder.Builder(R.layout.mob_native_ads)
                .setTitleId(R.id.tv_ad_title)
                .setTextId(R.id.tv_ad_desc)
                .setMainImageId(R.id.iv_big_image)
                .setIconImageId(R.id.iv_little_image)
                .setCtaId(R.id.btn_ad_download)
                .setPrivacyIconId(R.id.iv_privacy_icon)
                .build();

        return viewBinder;
    }

    @Override
    public View bindView(Object data) {

        NativeAd nativeAd= (NativeAd) data;
        // Each bind replaces the ad's listener. Clicks go to AdManager, while impressions are left
        // empty here, and the display is reported instead by onAdShown at the end of bindView.
        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onClick(View view) {
                AdManager.onAdClicked(item);
            }
            @Override
            public void onImpression(View view) {

            }
        });

        MoPubAdRenderer renderer = nativeAd.getMoPubAdRenderer();

        // Only a MoPubViewRenderer accepts this binder; any other renderer type keeps its own view
        // mapping.
        if(renderer instanceof MoPubViewRenderer) {
            ((MoPubViewRenderer)renderer).setViewBinder(getViewBinder());
        }
        // The ad view is created, prepared and rendered before it is attached. removeAllViews then
        // drops any ad from an earlier bind so only the new one remains.
        View nativeView = nativeAd.createAdView(context, adContainer);
        nativeAd.prepare(nativeView);
        nativeAd.renderAdView(nativeView);
        adContainer.removeAllViews();
        adContainer.addView(nativeView);

        AdManager.onAdShown(item);
        return adView;
    }

    public MopubNativeRenderer(AdItem adItem, Context context) {
        super(adItem, context);
    }
}
