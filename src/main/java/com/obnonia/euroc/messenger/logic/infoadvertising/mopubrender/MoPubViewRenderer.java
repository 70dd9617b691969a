/*
 * Renders MoPub static native ads into layouts described by a ViewBinder. setViewBinder must be
 * called before createAdView or renderAd, which read the binder's ids. createAdView inflates the
 * binder's layout. renderAdView casts the ad to StaticNativeAd and fills the view through a
 * ViewHolder cached per view. The cache is a WeakHashMap, so entries disappear once their views
 * are garbage-collected.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.common.Preconditions;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.NativeImageHelper;
import com.mopub.nativeads.NativeRendererHelper;
import com.mopub.nativeads.StaticNativeAd;

import java.util.WeakHashMap;

public class MoPubViewRenderer implements MoPubAdRenderer {
    private WeakHashMap<View, ViewHolder> viewHolders;
    private ViewBinder viewBinder;

    public MoPubViewRenderer() {
        viewHolders = new WeakHashMap<>();
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
        // The cast throws ClassCastException for other ad types; supports limits this renderer to
        // StaticNativeAd.
        renderAd(view, (StaticNativeAd) ad);
    }

    /*
     * ViewHolder helper methods
     */
    private void setVisibility(final ViewHolder viewHolder, final int mainViewVisibility) {
        if (viewHolder.itemView != null) {
            viewHolder.itemView.setVisibility(mainViewVisibility);
        }
    }

    private void bindViews(final ViewHolder viewHolder, final StaticNativeAd nativeAd) {
        NativeRendererHelper.addTextView(viewHolder.titleView, nativeAd.getTitle());
        NativeRendererHelper.addTextView(viewHolder.bodyView, nativeAd.getText());
        NativeRendererHelper.addTextView(viewHolder.ctaView, nativeAd.getCallToAction());

        NativeImageHelper.loadImageView(nativeAd.getMainImageUrl(), viewHolder.mainImageView);
        NativeImageHelper.loadImageView(nativeAd.getIconImageUrl(), viewHolder.iconImageView);

        NativeRendererHelper.addPrivacyInformationIcon(viewHolder.privacyIconView,
                nativeAd.getPrivacyInformationIconImageUrl(), nativeAd.getPrivacyInformationIconClickThroughUrl());
    }

    @Override
    public View createAdView(Context context, ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(viewBinder.layoutId, viewGroup, false);
    }

    public void renderAd(View view, StaticNativeAd nativeAd) {

        ViewHolder nativeViewHolder = viewHolders.get(view);

        if (nativeViewHolder == null) {
            // The holder captures the binder's ids at first binding; a later setViewBinder does
            // not refresh holders already cached. bind may return the shared EMPTY holder, whose
            // view fields are all null.
            nativeViewHolder = ViewHolder.bind(view, viewBinder);
            viewHolders.put(view, nativeViewHolder);
        }

        bindViews(nativeViewHolder, nativeAd);

        // Extra views named in the binder's extras map are filled from the ad's extras.
        NativeRendererHelper
                .updateExtras(nativeViewHolder.itemView, viewBinder.extras, nativeAd.getExtras());
        setVisibility(nativeViewHolder, View.VISIBLE);
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        Preconditions.checkNotNull(nativeAd);
        return nativeAd instanceof StaticNativeAd;
    }

    public void setViewBinder (ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
