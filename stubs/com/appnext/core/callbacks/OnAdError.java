// Stand-in for Appnext's OnAdError callback (outside code): the ad of a placement failed to load.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
