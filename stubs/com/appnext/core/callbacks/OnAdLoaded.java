// Stand-in for Appnext's OnAdLoaded callback (outside code): the ad of a placement has loaded.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerId);
}
