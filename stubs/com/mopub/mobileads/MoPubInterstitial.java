// Stand-in for MoPub's MoPubInterstitial (outside code): loads for its ad unit id, and show()
// records the show in StubNetwork and reports it shown; the test then clicks or closes it there.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.Preconditions;
import com.mopub.common.StubNetwork;

public class MoPubInterstitial {
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    /**
     * Takes any Context and ignores it, where MoPub's constructor takes an Activity.
     */
    public MoPubInterstitial(Context context, String adUnitId) {
        Preconditions.checkNotNull(adUnitId);
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread: loaded, or failed if a test set an error. */
    public void load() {
        final String error = StubNetwork.errorFor(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (listener != null) {
                    listener.onInterstitialFailed(this, errorCode(error));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onInterstitialLoaded(this);
            }
        });
    }

    /** Shows the ad if it has loaded; before that it does nothing. */
    public void show() {
        // show() returns nothing here, unlike MoPub's, which returns whether the ad was shown.
        if (!loaded) {
            return;
        }
        StubNetwork.recordShow(adUnitId, () -> {
            if (listener != null) {
                listener.onInterstitialClicked(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        if (listener != null) {
            listener.onInterstitialShown(this);
        }
    }

    private static MoPubErrorCode errorCode(String name) {
        try {
            return MoPubErrorCode.valueOf(name);
        } catch (IllegalArgumentException e) {
            return MoPubErrorCode.UNSPECIFIED;
        }
    }
}
