// Stand-in for Appnext's OnAdOpened callback (outside code): an interstitial was shown.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
