/*
 * Requests one MoPub native ad for the configured ad unit and reports the outcome only to the
 * listener passed to doLoad. The empty MoPubNativeAd is built first, so the success and failure
 * callbacks hand back the same item. On success, the SDK's NativeAd becomes that item's data.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.MoPubNativeAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender.MoPubViewRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

public class MoPubNativeLoader extends AdProvider {
    @Override
    public void doLoad(Context context, final AdLoadListener listener) {
        final MoPubNativeAd mopubNativeAd = new MoPubNativeAd(config);

        MoPubNative mpn = new MoPubNative(context,
                config.getAdId(), new MoPubNative.MoPubNativeNetworkListener() {

            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // Data is set before onAdLoaded, so the listener receives an item that already
                // holds the loaded ad.
                mopubNativeAd.setData(nativeAd);

                listener.onAdLoaded(MoPubNativeLoader.this, mopubNativeAd);
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                listener.onAdError(MoPubNativeLoader.this, mopubNativeAd, nativeErrorCode.name());
            }
        });

        // The renderer is registered before makeRequest, so it is in place when the request
        // starts. Results arrive only through the network listener above.
        mpn.registerAdRenderer(new MoPubViewRenderer());
        mpn.makeRequest();

    }

    public MoPubNativeLoader(AdConfig config) {
        super(config);
    }
}
