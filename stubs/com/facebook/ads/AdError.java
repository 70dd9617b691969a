// Stand-in for the Facebook Audience Network SDK's AdError (outside code): an error code and
// message passed to AdListener.onError.
package com.facebook.ads;

public class AdError {
    public static final int LOAD_TOO_FREQUENTLY_ERROR_CODE = 1002;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "AdError " + errorCode + ": " + errorMessage;
    }
}
