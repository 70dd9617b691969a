/*
 * Wraps a Facebook NativeAd, using its title and body as the item's name and summary and fetching
 * its cover and icon images. The item's position decides which renderer draws it. Both image
 * loaders follow one pattern. They first try the base class's weak-reference cache. On a miss,
 * they start an async download through ImageDownloader, store the result weakly and pass it to the
 * callback. Items over an hour old report isAutoRefresh as true, and recycling destroys the
 * NativeAd.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.ads.NativeAd;
import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.obnonia.euroc.messenger.logic.infoadvertising.facebookview.FacebookInterstitialAdView;
import com.obnonia.euroc.messenger.logic.infoadvertising.facebookview.FacebookNativeRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

import java.lang.ref.WeakReference;

public class FacebookNativeAd extends AdItem {
    @Override
    public AdRenderer newRenderer(Context context) {
        // Items at position 7 use the interstitial-style view. Every other position uses the
        // native renderer.
        if (position == 7) {
            return new FacebookInterstitialAdView(this, context);
        }
        return new FacebookNativeRenderer(this,context);
    }

    @Override
    public String getName() {
        // Requires data to hold a loaded Facebook NativeAd, as do getSummary and both image
        // loaders.
        return ((NativeAd)data).getAdTitle();
    }

    public FacebookNativeAd(AdConfig config) {
        super(config);
    }

    @Override
    public void recycle() {
        super.recycle();
        ((NativeAd)data).destroy();
    }

    @Override
    public boolean isAutoRefresh() {
        return createTime != 0 && System.currentTimeMillis() - createTime > 3600000L;
    }

    @Override
    public Bitmap loadDefaultCover(final BitmapCallback callback) {
        // When this returns null, a download starts and null is returned at once. The caller's
        // bitmap then arrives later through the callback.
        Bitmap bitmap = super.loadCachedBitmap(coverImageRef, callback);
        if (bitmap == null) {
            final NativeAd.Image image = ((NativeAd)data).getAdCoverImage();
            final ImageRequest.Builder builder =  new ImageRequest.Builder(
                    AppContext.getInstance().getContext(),
                    Uri.parse(image.getUrl()));
            builder.setCallback(new ImageRequest.Callback() {
                @Override
                public void onCompleted(ImageResponse response) {
                    // Only a non-null response updates the cache and calls back.
                    if (response != null) {
                        // The weak reference lets the bitmap be collected once nothing else holds
                        // it. A later call then finds no cached bitmap and downloads it again.
                        coverImageRef = new WeakReference<>(response.getBitmap());
                        callback.onBitmapLoaded(response.getBitmap());
                    }
                }
            });
            ImageDownloader.downloadAsync(builder.build());
        }
        return bitmap;
    }

    @Override
    public String getSummary() {
        return ((NativeAd)data).getAdBody();
    }

    @Override
    public Bitmap loadLauncherIcon(final BitmapCallback callback) {
        Bitmap bitmap = super.loadCachedBitmap(iconImageRef, callback);
        if (bitmap == null) {
            // The launcher icon comes from getAdChoicesIcon and is cached in iconImageRef, apart
            // from the cover image.
            final NativeAd.Image image = ((NativeAd)data).getAdChoicesIcon();
            final ImageRequest.Builder builder =  new ImageRequest.Builder(
                    AppContext.getInstance().getContext(),
                    Uri.parse(image.getUrl()));
            builder.setCallback(new ImageRequest.Callback() {
                @Override
                public void onCompleted(ImageResponse response) {
                    if (response != null) {
                        iconImageRef = new WeakReference<>(response.getBitmap());
                        callback.onBitmapLoaded(response.getBitmap());
                    }
                }
            });
            ImageDownloader.downloadAsync(builder.build());
        }
        return bitmap;
    }
}
