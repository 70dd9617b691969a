// Stand-in for the Facebook Audience Network SDK's Ad (outside code): the common type of every
// ad object handed to listeners.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    void destroy();
}
