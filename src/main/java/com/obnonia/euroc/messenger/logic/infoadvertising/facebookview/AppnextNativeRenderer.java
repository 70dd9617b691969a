/*
 * Builds and fills an Appnext native ad view in two calls that must run in order. inflateView
 * creates the layout_profit host, picks a no-image or full inner layout from the item's position,
 * and caches the child views. bindView then fills those views from a NativeAd, registers the
 * install button and the media view as clickable, and reports the display to AdManager. The
 * install button's tag marks the renderer as bound: a second bindView returns the existing view
 * unchanged, so one renderer shows at most one ad.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.facebookview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.interfacecenter.common.InterstitialTypeChecker;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;

import java.util.ArrayList;

public class AppnextNativeRenderer extends AdRenderer {

    View adView;
    FrameLayout adContainer;
    private NativeAdView nativeAdView;
    private ImageView iconView;
    private TextView titleView;
    private TextView ratingView;
    private TextView descriptionView;
    private com.appnext.nativeads.MediaView mediaView;
    private Button installButton;
    private ProgressBar progressBar;
    private ArrayList<View> clickableViews;
    public AppnextNativeRenderer(AdItem adItem, Context context) {
        super(adItem, context);
    }

    @Override
    public View inflateView(ViewGroup container) {
        // Prefers the container's Activity context for inflation. When the container is null, as
        // in AdItem.renderAsData, the constructor context is kept.
        if (container != null) {
            Context ctx = container.getContext();
            if (ctx != null && ctx instanceof Activity) {
                this.context = ctx;
            }
        }

        adView = LayoutInflater.from(context).inflate(R.layout.layout_profit, container, false);
        FrameLayout frame = adView.findViewById(com.facebook.ads.R.id.ad_container);

        if (InterstitialTypeChecker.isNoImagePosition(item.getPosition())) {
            // With attachToRoot true, inflate returns the root frame itself, so adContainer is the
            // ad_container FrameLayout that now holds the inner layout. That is why the cast
            // holds.
            adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_ad_native_no_image, frame, true);
        } else {


            adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.adnext_native, frame, true);

        }
        nativeAdView = adContainer.findViewById(R.id.na_view);
        iconView = adContainer.findViewById(R.id.na_icon);
        titleView = adContainer.findViewById(R.id.na_title);
        mediaView = adContainer.findViewById(R.id.na_media);
        progressBar = adContainer.findViewById(com.facebook.ads.R.id.progressBar);
        installButton = adContainer.findViewById(R.id.install);
        ratingView = adContainer.findViewById(R.id.rating);
        descriptionView = adContainer.findViewById(R.id.description);
        // The list is rebuilt on each inflation. Only these two views are registered as click
        // targets in bindView.
        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(mediaView);
        return adView;
    }

    @Override
    public View bindView(Object data) {
        NativeAd nativeAd=(NativeAd) data;
        // A non-null tag means a NativeAd was already bound. The early return keeps the first ad
        // and skips a second onAdShown.
        if (installButton.getTag() != null) {
            return adView;
        }

        // The tag is set before filling the views, so even a bind that fails partway marks the
        // renderer as used.
        installButton.setTag(nativeAd);
        // Hides the loading spinner now that ad data is present.
        progressBar.setVisibility(View.GONE);
        nativeAd.downloadAndDisplayImage(iconView, nativeAd.getIconURL());
        titleView.setText(nativeAd.getAdTitle());
        nativeAd.setMediaView(mediaView);
        ratingView.setText(nativeAd.getStoreRating());
        descriptionView.setText(nativeAd.getAdDescription());
        nativeAd.registerClickableViews(clickableViews);
        nativeAd.setNativeAdView(nativeAdView);


        // Reached only on the first successful bind per renderer, so the display is counted once.
        AdManager.onAdShown(item);

        return adView;
    }
}
