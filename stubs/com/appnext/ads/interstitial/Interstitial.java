// Stand-in for Appnext's Interstitial (outside code): loads for its placement id, and showAd()
// records the show in StubNetwork and reports it opened; the test then clicks or closes it there.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.StubNetwork;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        if (placementId == null) {
            throw new NullPointerException("The placement id can not be null");
        }
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.onAdError = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        this.onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        this.onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.onAdClosed = callback;
    }

    /** Answers later on the main thread: adLoaded, or adError if a test set an error. */
    public void loadAd() {
        final String error = StubNetwork.errorFor(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (onAdError != null) {
                    onAdError.adError(error);
                }
                return;
            }
            loaded = true;
            if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId);
            }
        });
    }

    /** Shows the ad if it has loaded; before that it does nothing. */
    public void showAd() {
        if (!loaded) {
            return;
        }
        // Nothing is put on screen here, unlike Appnext, whose showAd displays the full-screen ad;
        // the show is only recorded, and a click or close happens only when a test calls
        // StubNetwork.clickShown or dismissShown.
        StubNetwork.recordShow(placementId, () -> {
            if (onAdClicked != null) {
                onAdClicked.adClicked();
            }
        }, () -> {
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
    }
}
