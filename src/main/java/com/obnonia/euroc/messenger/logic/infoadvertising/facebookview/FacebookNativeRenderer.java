/*
 * Builds and fills a Facebook native ad view. inflateView inflates the layout_profit host and
 * chooses a no-image or image layout by the item's position; that choice also decides which frame,
 * mediaContainer, later holds the AdChoices icon. bindView fills the title, body and
 * call-to-action, sizes the media view from the cover image, and registers click areas according
 * to a per-position setting. The call-to-action view's tag marks the renderer as bound, so later
 * binds return the view unchanged. inflateView must run before bindView.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.facebookview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.interfacecenter.adloader.DimensionUtil;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.interfacecenter.common.InterstitialTypeChecker;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;

import java.util.ArrayList;

public class FacebookNativeRenderer extends AdRenderer {

    ImageView iconView;
    TextView titleView;
    TextView bodyView;
    MediaView mediaView;
    TextView callToActionView;
    View adView;
    FrameLayout adContainer;
    FrameLayout mediaContainer;
    AdChoicesView adChoicesView;

    public FacebookNativeRenderer(AdItem adItem, Context context) {
        super(adItem, context);
    }

    @Override
    public View inflateView(ViewGroup container) {
        // Uses the container's Activity context when there is one. Otherwise it keeps the
        // constructor context, for example when the container is null.
        if (container != null) {
            Context ctx=container.getContext();
            if(ctx!=null && ctx instanceof Activity){
                this.context=ctx;
            }
        }

        adView = LayoutInflater.from(context).inflate(R.layout.layout_profit, container, false);
        FrameLayout frame = adView.findViewById(com.facebook.ads.R.id.ad_container);

        // The two layouts expose different frames for the AdChoices icon: body_frame in the
        // no-image layout and layout_fb_image in the image layout.
        if (InterstitialTypeChecker.isNoImagePosition(item.getPosition())) {
            adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.i_facebook_native_ads_no_image, frame, true);
            mediaContainer = adContainer.findViewById(R.id.body_frame);
        } else {

            adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.n_facebook_native_ads, frame, true);
            mediaContainer = adContainer.findViewById(R.id.layout_fb_image);
        }
        iconView = adContainer.findViewById(R.id.nativeAdIcon);
        titleView = adContainer.findViewById(R.id.nativeAdTitle);
        bodyView = adContainer.findViewById(R.id.nativeAdBody);
        mediaView = adContainer.findViewById(R.id.nativeAdMedia);
        callToActionView = adContainer.findViewById(R.id.nativeAdCallToAction);



        return adView;
    }

    @Override
    public View bindView(Object data) {
        NativeAd nativeAd=(NativeAd) data;

        // Setting the Text.
        if (callToActionView.getTag() != null) {
            return adView;
        }

        // The tag is set before anything else is filled, so it marks the renderer as bound from
        // this point on.
        callToActionView.setTag(nativeAd);
        callToActionView.setText(nativeAd.getAdCallToAction());
        callToActionView.setVisibility(View.VISIBLE);
        titleView.setText(nativeAd.getAdTitle());
        bodyView.setText(nativeAd.getAdBody());


        // Hides an empty body so it does not leave a blank gap in the layout.
        if (TextUtils.isEmpty(nativeAd.getAdBody())) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
        }

        // Download and display the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, iconView);


        // Size the media view to the cover image, at most a third of the screen height.
        NativeAd.Image coverImage = nativeAd.getAdCoverImage();
        // Worked example: a 1080x1920 px screen at density 3 has padding 48 px, so the width
        // becomes 1032. A 1200x628 cover gives 1032/1200*628 = 540.08, so the height is 540. The
        // cap is 1920/3 = 640, so the height stays 540. Only the width is reduced by the padding.
        int coverWidth = coverImage.getWidth();
        int coverHeight = coverImage.getHeight();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int displayWidth = outMetrics.widthPixels;
        int displayHeight = outMetrics.heightPixels;
        int padding = DimensionUtil.dipToPx(context, 16);
        displayWidth -= padding;
        // The double division avoids integer truncation of the ratio. A cover width of 0 with a
        // positive height gives Infinity, which the int cast turns into Integer.MAX_VALUE, and the
        // min below then cuts it to a third of the screen height.
        int imageHeight = (int) (((double) displayWidth / coverWidth) * coverHeight);
        imageHeight = Math.min(imageHeight, displayHeight / 3);
        // The media view gets an explicit pixel size rather than matching its parent, so the image
        // keeps the cover's aspect ratio.
        mediaView.setLayoutParams(new FrameLayout.LayoutParams(displayWidth, imageHeight));
        mediaView.setNativeAd(nativeAd);


        // Add the AdChoices icon
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(context, nativeAd, true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtil.dipToPx(context, 24), DimensionUtil.dipToPx(context, 24));
            layoutParams.gravity = Gravity.END;
            mediaContainer.addView(adChoicesView, layoutParams);
        }


        // The per-position setting chooses the click area. A value of 1, or any value other than 2
        // or 3, makes the whole container clickable. A value of 2 limits clicks to the
        // call-to-action and the media view, and 3 limits them to the call-to-action alone.
        int touchRange = AppSettings.getIntervalCount(item.getPosition());
        ArrayList<View> touchableViews = new ArrayList<>();
        if (touchRange == 1) {
            nativeAd.registerViewForInteraction(adContainer);
        } else if (touchRange == 2) {
            touchableViews.add(callToActionView);
            touchableViews.add(mediaView);
            nativeAd.registerViewForInteraction(adContainer, touchableViews);
        } else if (touchRange == 3) {
            touchableViews.add(callToActionView);
            nativeAd.registerViewForInteraction(adContainer, touchableViews);
        } else {
            nativeAd.registerViewForInteraction(adContainer);
        }

        // Reached only on the first bind, so each renderer reports its display once.
        AdManager.onAdShown(item);
        return adView;
    }
}
