// Stand-in for Google Mobile Ads' AdListener (outside code): the callbacks of a banner, native
// express view or interstitial, each empty until a caller overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
