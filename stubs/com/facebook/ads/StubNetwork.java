// Test hook of the Facebook Audience Network SDK stand-in (outside code): lets a test make loads
// of a placement fail, see which interstitials were shown, and click or dismiss them as the user.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubNetwork {
    /** Placement ids of the interstitials shown, in order. */
    public static final List<String> shows = Collections.synchronizedList(new ArrayList<String>());

    private static final Map<String, Integer> errors = new HashMap<String, Integer>();
    private static final Map<String, InterstitialAd> lastShown = new HashMap<String, InterstitialAd>();

    private StubNetwork() {
    }

    /** Every later load of this placement answers onError with this code, until reset(). */
    public static synchronized void setError(String placementId, int errorCode) {
        errors.put(placementId, errorCode);
    }

    /** Clears the errors set, the shows recorded and the interstitials on screen. */
    public static synchronized void reset() {
        errors.clear();
        shows.clear();
        lastShown.clear();
    }

    /** Clicks the interstitial shown last for the placement. False when none is on screen. */
    public static boolean clickShown(String placementId) {
        InterstitialAd ad;
        synchronized (StubNetwork.class) {
            ad = lastShown.get(placementId);
        }
        if (ad == null) {
            return false;
        }
        ad.userClicked();
        return true;
    }

    /** Dismisses the interstitial shown last for the placement. False when none is on screen. */
    public static boolean dismissShown(String placementId) {
        InterstitialAd ad;
        synchronized (StubNetwork.class) {
            ad = lastShown.remove(placementId);
        }
        if (ad == null) {
            return false;
        }
        ad.userDismissed();
        return true;
    }

    static synchronized Integer errorFor(String placementId) {
        return errors.get(placementId);
    }

    static synchronized void recordShow(InterstitialAd ad) {
        shows.add(ad.getPlacementId());
        lastShown.put(ad.getPlacementId(), ad);
    }

    static AdError errorOf(String placementId, int code) {
        return new AdError(code, "Error " + code + " for placement " + placementId);
    }

    /** For the stand-in's ads: what a load reads when it is answered. */
    interface Load {
        boolean destroyed();

        AdListener listener();

        // sets the loaded ad's content
        void fill();
    }

    /**
     * For the stand-in's ads: answers a load later on the main thread, with the error a test set
     * for the placement or with the filled ad; nothing once the ad is destroyed.
     */
    static void answerLoad(final Ad ad, final Load load) {
        final Integer errorCode = errorFor(ad.getPlacementId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = load.listener();
                if (load.destroyed()) {
                    return;
                }
                if (errorCode != null) {
                    if (listener != null) {
                        listener.onError(ad, errorOf(ad.getPlacementId(), errorCode));
                    }
                    return;
                }
                load.fill();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
