package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.MoPubInterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

/**
 * Loads a MoPub interstitial for the configured ad unit and reports the result only through the
 * listener given to doLoad.
 */
public class MoPubInterstitialLoader extends AdProvider {
    @Override
    public void doLoad(Context context, final AdLoadListener listener) {
        // Created before loading so the failure callback can still pass the listener an item, even
        // though no data was ever set on it.
        final MoPubInterstitialAd ad = new MoPubInterstitialAd(config);


        final MoPubInterstitial interstitial = new MoPubInterstitial(context,config.getAdId());
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial mopubInterstitial) {
                // Data is set before onAdLoaded so the listener gets an item whose renderer can
                // show this interstitial.
                ad.setData(mopubInterstitial);
                listener.onAdLoaded(MoPubInterstitialLoader.this,ad);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial mopubInterstitial, MoPubErrorCode moPubErrorCode) {
                listener.onAdError(MoPubInterstitialLoader.this,ad,moPubErrorCode.name());
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial mopubInterstitial) {
                AdManager.onAdShown(ad);

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial mopubInterstitial) {
                AdManager.onAdClicked(ad);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial mopubInterstitial) {
                AdManager.onAdClosed(ad);
            }
        });
        // Loading is asynchronous: doLoad returns at once, and every outcome arrives through the
        // callbacks above.
        interstitial.load();
    }

    public MoPubInterstitialLoader(AdConfig config) {
        super(config);
    }
}
