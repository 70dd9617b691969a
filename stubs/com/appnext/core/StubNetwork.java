// The stand-in's test hook for Appnext (outside code): a test makes loads of a placement fail, sees
// which interstitials were shown, and acts as the user on the last one shown.
package com.appnext.core;

import java.util.List;

import stubsupport.StubHooks;

public final class StubNetwork {
    private static final StubHooks HOOKS = new StubHooks();

    /** Placement ids of the interstitials shown, in the order they were shown. */
    public static final List<String> shows = HOOKS.shows;

    private StubNetwork() {
    }

    /** Loads of this placement id fail with the error message. */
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

    /** For the stand-in's own classes: the error a load of the id answers, or null. */
    public static String errorFor(String id) {
        return HOOKS.errorFor(id);
    }

    /** For the stand-in's own classes: records a show and what the user's click and close do. */
    public static void recordShow(String id, Runnable click, Runnable dismiss) {
        HOOKS.recordShow(id, click, dismiss);
    }
}
