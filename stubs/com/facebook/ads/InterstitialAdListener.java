// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener (outside code):
// AdListener plus the interstitial's shown and dismissed callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
