// Stand-in for the Facebook Audience Network SDK's InterstitialAd (outside code): a full-screen
// ad; show() is recorded in StubNetwork, where a test clicks or dismisses it as the user.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        if (destroyed) {
            return;
        }
        StubNetwork.answerLoad(this, new StubNetwork.Load() {
            @Override
            public boolean destroyed() {
                return destroyed;
            }

            @Override
            public AdListener listener() {
                return listener;
            }

            @Override
            public void fill() {
                loaded = true;
            }
        });
    }

    /** Shows a loaded ad: records it in StubNetwork and reports onInterstitialDisplayed. */
    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        // Nothing is put on screen, unlike the Audience Network SDK, which opens the ad in its own
        // activity; clicks and dismissal arrive only through userClicked and userDismissed.
        StubNetwork.recordShow(this);
        InterstitialAdListener l = listener;
        if (l != null) {
            l.onInterstitialDisplayed(this);
        }
        return true;
    }

    void userClicked() {
        InterstitialAdListener l = listener;
        if (l != null) {
            l.onAdClicked(this);
        }
    }

    void userDismissed() {
        InterstitialAdListener l = listener;
        if (l != null) {
            l.onInterstitialDismissed(this);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
