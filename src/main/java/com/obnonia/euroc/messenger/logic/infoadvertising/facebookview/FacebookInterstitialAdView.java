/*
 * Renders a Facebook native ad as a full-screen interstitial. inflateView registers this renderer
 * with ZdIntActivity, starts that activity, and inflates the host layout plus the native-ad
 * layout, keeping references to its child views. bindView must come after inflateView, because it
 * fills those views from a NativeAd and registers the clickable area. createView reports the
 * showing to AdManager and returns the same content view.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.facebookview;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.interfacecenter.adloader.DimensionUtil;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.ViewAdRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.viewshowpage.ZdIntActivity;

import java.util.ArrayList;

/**
 * Class for displaying Facebook ads with view
 */
public class FacebookInterstitialAdView extends ViewAdRenderer {

    ImageView iconView;
    TextView titleView;
    private TextView subtitleView;
    MediaView mediaView;
    Button ctaButton;
    FrameLayout imageContainer;
    FrameLayout adContainer;
    AdChoicesView adChoicesView;

    /**
     * Root view built by inflateView and returned by bindView and createView.
     */
    View contentView;

    public FacebookInterstitialAdView(AdItem item, Context context) {
        super(item, context);
    }

    @Override
    public View bindView(Object object) {
        NativeAd nativeAd = (NativeAd)object;

        // The button's tag marks the view as bound: a second call returns the existing view
        // unchanged, even when given a different ad.
        if (ctaButton.getTag() != null) {
            return contentView;
        }

        ctaButton.setTag(nativeAd);

        ctaButton.setText(nativeAd.getAdCallToAction());
        ctaButton.setVisibility(View.VISIBLE);

        titleView.setText(nativeAd.getAdTitle());
        subtitleView.setText(nativeAd.getAdSubtitle());

        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);

        // Get the screen size
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // set Facebook Mediaview layout params
        mediaView.setLayoutParams(new FrameLayout.LayoutParams(width, height/3));
        mediaView.setNativeAd(nativeAd);

        // The 24 dp AdChoices icon is added only once, at the bottom-start corner of the ad
        // container.
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(context, nativeAd, true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DimensionUtil.dpToPx(context, 24),
                    DimensionUtil.dpToPx(context, 24));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
            adContainer.addView(adChoicesView, layoutParams);
        }

        // This setting picks the clickable area: 2 gives the button and media view, 3 gives the
        // button only, and 1 or any other value makes the whole container clickable.
        int style = AppSettings.getIntervalCount(item.getPosition());
        ArrayList<View> clickableViews = new ArrayList<>();
        if (style == 1) {
            nativeAd.registerViewForInteraction(adContainer);
        }
        else if (style == 2) {
            clickableViews.add(ctaButton);
            clickableViews.add(mediaView);
            nativeAd.registerViewForInteraction(adContainer, clickableViews);
        }
        else if (style == 3) {
            clickableViews.add(ctaButton);
            nativeAd.registerViewForInteraction(adContainer, clickableViews);
        }
        else {
            nativeAd.registerViewForInteraction(adContainer);
        }

        return contentView;
    }

    @Override
    public View inflateView(ViewGroup parent) {
        // An Activity context from the parent replaces the constructor's context for inflating and
        // starting; otherwise the constructor's context is kept.
        if(parent != null && parent.getContext() instanceof Activity) {
            context = parent.getContext();
        }

        // The renderer is registered before the activity is started, so the activity can obtain
        // it.
        ZdIntActivity.setAdView(this);
        ZdIntActivity.start(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_match_int, parent, false);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        FrameLayout container = contentView.findViewById(com.facebook.ads.R.id.ad_container);

        // With attachToRoot true, inflate returns the container passed in, so adContainer is the
        // ad_container FrameLayout itself and child lookups search the newly added layout inside
        // it.
        adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.facebook_intersitial_layout, container, true);
        iconView = adContainer.findViewById(R.id.nativeAdIcon);
        titleView = adContainer.findViewById(R.id.nativeAdTitle);
        subtitleView = adContainer.findViewById(R.id.nativeAdSubTitle);
        mediaView = adContainer.findViewById(R.id.nativeAdMedia);
        ctaButton = adContainer.findViewById(R.id.nativeAdCallToAction);
        imageContainer = adContainer.findViewById(R.id.layout_fb_image);

        return contentView;
    }

    @Override
    public View createView() {
        // Every call reports a showing, which stamps the expire time and may drop the item from
        // the cache.
        AdManager.onAdShown(item);
        return this.contentView;
    }


}
