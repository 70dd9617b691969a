// Stand-in for Google Mobile Ads' InterstitialAd (outside code): loads for its ad unit id, and
// show() records the show in StubNetwork and opens it; the test then clicks or closes it there.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later on the main thread: onAdLoaded, or onAdFailedToLoad if a test set an error. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit id must be set before loadAd");
        }
        final Integer errorCode = StubNetwork.errorCodeFor(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
                return;
            }
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Shows the ad if it has loaded; before that it does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        // loaded stays true, so show() can run again for the same ad, where the SDK's interstitial
        // is shown once and must be loaded again.
        StubNetwork.recordShow(adUnitId, () -> {
            if (adListener != null) {
                adListener.onAdLeftApplication();
            }
        }, () -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
