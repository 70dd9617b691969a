// Stand-in for MoPub's MoPubNative (outside code): requests a native ad for its ad unit id and
// hands the loaded NativeAd, drawn by the registered renderer, to the network listener.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.Preconditions;
import com.mopub.common.StubNetwork;

import java.util.HashMap;

import stubsupport.StubImages;

public class MoPubNative {
    private final Context context;
    private final String adUnitId;
    private final MoPubNativeNetworkListener networkListener;
    private MoPubAdRenderer renderer;

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(adUnitId);
        Preconditions.checkNotNull(listener);
        this.context = context;
        this.adUnitId = adUnitId;
        this.networkListener = listener;
    }

    /** The renderer that the ads loaded after this draw themselves with. */
    public void registerAdRenderer(MoPubAdRenderer renderer) {
        Preconditions.checkNotNull(renderer);
        // Replaces any earlier renderer, where MoPub keeps every registered renderer and picks one
        // that supports the ad.
        this.renderer = renderer;
    }

    /** Answers later on the main thread: onNativeLoad, or onNativeFail if a test set an error. */
    public void makeRequest() {
        if (renderer == null) {
            throw new IllegalStateException("Register an ad renderer before makeRequest");
        }
        final MoPubAdRenderer adRenderer = renderer;
        final String error = StubNetwork.errorFor(adUnitId);
        // The ad's images are small PNG files written to the cache on the calling thread; MoPub
        // downloads them over the network.
        final StaticNativeAd ad = error == null ? newAd() : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                networkListener.onNativeLoad(new NativeAd(ad, adRenderer));
            } else {
                networkListener.onNativeFail(errorCode(error));
            }
        });
    }

    private StaticNativeAd newAd() {
        String name = "mopub-" + adUnitId.replaceAll("[^A-Za-z0-9._-]", "_") + "-"
                + Integer.toHexString(adUnitId.hashCode());
        int color = 0xFF000000 | (adUnitId.hashCode() & 0xFFFFFF);
        return new StaticNativeAd("Ad " + adUnitId, "About " + adUnitId, "Install",
                StubImages.writeCachePng(context, name + "-main.png", 64, 36, color),
                StubImages.writeCachePng(context, name + "-icon.png", 16, 16, color ^ 0xFFFFFF),
                StubImages.writeCachePng(context, name + "-privacy.png", 8, 8, Color.GRAY),
                null, new HashMap<String, Object>());
    }

    private static NativeErrorCode errorCode(String name) {
        try {
            return NativeErrorCode.valueOf(name);
        } catch (IllegalArgumentException e) {
            return NativeErrorCode.UNSPECIFIED;
        }
    }
}
