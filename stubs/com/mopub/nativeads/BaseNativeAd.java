// Stand-in for MoPub's BaseNativeAd (outside code): the data of a loaded native ad, which a
// MoPubAdRenderer draws.
package com.mopub.nativeads;

public abstract class BaseNativeAd {
    BaseNativeAd() {
    }
}
