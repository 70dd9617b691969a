// The stand-in's test hook for MoPub (outside code): a test makes loads of an ad unit fail, sees
// which interstitials were shown, and acts as the user on the last one shown.
package com.mopub.common;

import java.util.List;

import stubsupport.StubHooks;

public final class StubNetwork {
    private static final StubHooks HOOKS = new StubHooks();

    /** Ad unit ids of the interstitials shown, in the order they were shown. */
    public static final List<String> shows = HOOKS.shows;

    private StubNetwork() {
    }

    /**
     * Loads of this ad unit id fail with the error code of that name (MoPubErrorCode for an
     * interstitial, NativeErrorCode for a native ad), UNSPECIFIED if there is none of that name.
     */
    public static void setError(String placementId, String error) {
        HOOKS.setError(placementId, error);
    }

    /** Clears errors and shows. */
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

    /** For the stand-in's own classes: the error name a load of the id answers, or null. */
    public static String errorFor(String id) {
        return HOOKS.errorFor(id);
    }

    /** For the stand-in's own classes: records a show and what the user's click and close do. */
    public static void recordShow(String id, Runnable click, Runnable dismiss) {
        HOOKS.recordShow(id, click, dismiss);
    }
}
