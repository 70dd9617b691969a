// Stand-in for Appnext's OnAdClicked callback (outside code): the user clicked a shown
// interstitial.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
