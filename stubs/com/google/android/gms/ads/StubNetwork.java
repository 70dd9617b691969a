// The stand-in's test hook for Google Mobile Ads (outside code): a test makes loads of an ad unit
// fail, sees which interstitials were shown, and acts as the user on the last one shown.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubNetwork {
    private static final int ERROR_CODE_NO_FILL = 3;

    /** Ad unit ids of the interstitials shown, in the order they were shown. */
    public static final List<String> shows = new ArrayList<>();

    private static final Map<String, String> errors = new HashMap<>();
    private static final Map<String, Runnable[]> lastShown = new HashMap<>();

    private StubNetwork() {
    }

    /** Loads of this ad unit id fail with the error: a number is the error code, else no fill. */
    public static void setError(String placementId, String error) {
        errors.put(placementId, error);
    }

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

    /** The error code a load of the id answers, or null when it loads. */
    static Integer errorCodeFor(String id) {
        String error = errors.get(id);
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
