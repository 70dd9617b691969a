// Stand-in for MoPub's NativeErrorCode (outside code): why a native ad failed to load.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NO_FILL,
    NETWORK_NO_FILL,
    NETWORK_TIMEOUT,
    UNSPECIFIED
}
