// Stand-in for MoPub's MoPubErrorCode (outside code): why an interstitial failed to load.
package com.mopub.mobileads;

/**
 * Has only four of MoPub's many codes.
 */
public enum MoPubErrorCode {
    NO_FILL,
    NETWORK_NO_FILL,
    NETWORK_TIMEOUT,
    UNSPECIFIED
}
