// Stand-in for Appnext's OnAdClosed callback (outside code): the user closed a shown interstitial.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
