// The stand-in's test hook for MoPub (outside code): a test makes loads of an ad unit fail, sees
// which interstitials were shown, and acts as the user on the last one shown.
package com.mopub.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubNetwork {
    /** Ad unit ids of the interstitials shown, in the order they were shown. */
    public static final List<String> shows = new ArrayList<>();

    private static final Map<String, String> errors = new HashMap<>();
    private static final Map<String, Runnable[]> lastShown = new HashMap<>();

    private StubNetwork() {
    }

    /**
     * Loads of this ad unit id fail with the error code of that name (MoPubErrorCode for an
     * interstitial, NativeErrorCode for a native ad), UNSPECIFIED if there is none of that name.
     */
    public static void setError(String placementId, String error) {
        errors.put(placementId, error);
    }

    /** Clears errors and shows. */
    public static void reset() {
        errors.clear();
        shows.clear();
        lastShown.clear();
    }

    /** The user clicks the interstitial shown last for the id. */
    public static void clickShown(String id) {
        shownFor(id)[0].run();
    }

    /** The user closes the interstitial shown last for the id. */
    public static void dismissShown(String id) {
        shownFor(id)[1].run();
    }

    /** For the stand-in's own classes: the error name a load of the id answers, or null. */
    public static String errorFor(String id) {
        return errors.get(id);
    }

    /** For the stand-in's own classes: records a show and what the user's click and close do. */
    public static void recordShow(String id, Runnable click, Runnable dismiss) {
        shows.add(id);
        lastShown.put(id, new Runnable[] {click, dismiss});
    }

    private static Runnable[] shownFor(String id) {
        Runnable[] actions = lastShown.get(id);
        if (actions == null) {
            throw new IllegalStateException("no interstitial shown for " + id);
        }
        return actions;
    }
}
