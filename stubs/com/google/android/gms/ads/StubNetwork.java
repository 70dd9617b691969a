// The stand-in's test hook for Google Mobile Ads (outside code): a test makes loads of an ad unit
// fail, sees which interstitials were shown, and acts as the user on the last one shown.
package com.google.android.gms.ads;

import java.util.List;

import stubsupport.StubHooks;

public final class StubNetwork {
    private static final int ERROR_CODE_NO_FILL = 3;

    private static final StubHooks HOOKS = new StubHooks();

    /** Ad unit ids of the interstitials shown, in the order they were shown. */
    public static final List<String> shows = HOOKS.shows;

    private StubNetwork() {
    }

    /** Loads of this ad unit id fail with the error: a number is the error code, else no fill. */
    public static void setError(String placementId, String error) {
        HOOKS.setError(placementId, error);
    }

    public static void reset() {
        HOOKS.reset();
    }

    /** The user clicks the interstitial shown last for the id. */
    public static void clickShown(String id) {
        HOOKS.clickShown(id);
    }

    /** The user closes the interstitial shown last for the id. */
    public static void dismissShown(String id) {
        HOOKS.dismissShown(id);
    }

    /** The error code a load of the id answers, or null when it loads. */
    static Integer errorCodeFor(String id) {
        String error = HOOKS.errorFor(id);
        if (error == null) {
            return null;
        }
        try {
            return Integer.parseInt(error.trim());
        } catch (NumberFormatException e) {
            return ERROR_CODE_NO_FILL;
        }
    }

    static void recordShow(String id, Runnable click, Runnable dismiss) {
        HOOKS.recordShow(id, click, dismiss);
    }
}
