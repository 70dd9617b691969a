// Stand-in for Appnext's NativeAd (outside code): loads a native ad for its placement id, gives
// its texts and image URLs, shows its images and reports impressions and clicks.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;
import com.appnext.core.StubNetwork;

import java.util.List;

import stubsupport.StubImages;

public class NativeAd {
    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private int privacyPolicyColor;
    private int privacyPolicyPosition;
    private String adTitle;
    private String adDescription;
    private String storeRating;
    private String iconUrl;
    private String imageUrl;
    private MediaView mediaView;
    private NativeAdView nativeAdView;

    public NativeAd(Context context, String placementId) {
        if (placementId == null) {
            throw new NullPointerException("The placement id can not be null");
        }
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setPrivacyPolicyColor(int color) {
        this.privacyPolicyColor = color;
    }

    public void setPrivacyPolicyPosition(int position) {
        this.privacyPolicyPosition = position;
    }

    /** Answers later on the main thread: onAdLoaded, or onError if a test set an error. */
    public void loadAd(NativeAdRequest request) {
        final String error = StubNetwork.errorFor(placementId);
        if (error == null) {
            // Rather than fetching an ad from Appnext's servers as the real SDK does, a load here
            // makes up content from the placement id: a title and description naming it, the
            // rating "4.5", and two PNGs written to the cache, a 16x16 icon in the inverted colour
            // and a 64x36 main image.
            String name = "appnext-" + placementId.replaceAll("[^A-Za-z0-9._-]", "_") + "-"
                    + Integer.toHexString(placementId.hashCode());
            int color = 0xFF000000 | (placementId.hashCode() & 0xFFFFFF);
            adTitle = "Ad " + placementId;
            adDescription = "About " + placementId;
            storeRating = "4.5";
            iconUrl = StubImages.writeCachePng(context, name + "-icon.png", 16, 16, color ^ 0xFFFFFF);
            imageUrl = StubImages.writeCachePng(context, name + "-main.png", 64, 36, color);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (listener != null) {
                    listener.onError(this, new AppnextError(error));
                }
                return;
            }
            if (mediaView != null) {
                mediaView.showImage(imageUrl);
            }
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getStoreRating() {
        return storeRating;
    }

    public String getIconURL() {
        return iconUrl;
    }

    /** Puts the image at the file: URL on the view; nothing for a null view or URL. */
    public void downloadAndDisplayImage(ImageView imageView, String url) {
        StubImages.showFileUrl(imageView, url);
    }

    /** The view shows the ad's main image once the ad has loaded. */
    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
        if (mediaView != null && imageUrl != null) {
            mediaView.showImage(imageUrl);
        }
    }

    /** A click on any of the views (null entries are skipped) is reported as onAdClicked. */
    public void registerClickableViews(List<View> views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(clicked -> {
                    if (listener != null) {
                        listener.onAdClicked(this);
                    }
                });
            }
        }
    }

    /** The ad is shown in the view: reported as an impression. */
    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
        if (listener != null) {
            listener.adImpression(this);
        }
    }
}
