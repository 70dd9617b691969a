/*
 * Keeps per-position, per-network counters of impressions and clicks, and reads ad switches from
 * the kept configuration of AdConfigRequester. The counters are ints in the "ad_counters"
 * preferences. Each key is built from a prefix, the position and the source. Every counter read
 * opens the preferences through AppContext, so AppContext must hold a context first.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdConfigRequester;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

import org.json.JSONObject;

/**
 * The ad counters, kept in SharedPreferences, and the ad switches of the kept configuration.
 */
public class AppSettings {
    private static final String PREFS_NAME = "ad_counters";

    private static SharedPreferences counters() {
        return AppContext.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static int get(String key) {
        return counters().getInt(key, 0);
    }

    private static void increment(String key) {
        SharedPreferences prefs = counters();
        // Reads the current value, defaulting to 0, and writes one more. apply updates the
        // in-memory value at once and saves it to disk later.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /**
     * Which part of a native ad is clickable at the position: 1 all of it, 2 the button and the
     * media, 3 the button; others all of it.
     */
    public static int getIntervalCount(int position) {
        // Reads intervals[position] from the configuration. A missing object or key gives 0, which
        // falls under "others", so all of the ad is clickable.
        JSONObject intervals = AdConfigRequester.getConfig().optJSONObject("intervals");
        return intervals == null ? 0 : intervals.optInt(String.valueOf(position), 0);
    }

    // impressions of the network's ads at the position
    public static int getImpressionCount(int position, int source) {
        // Position 40 with source 2 reads the key "pair_40_2". A key that was never incremented
        // counts as 0.
        return get("pair_" + position + "_" + source);
    }

    // clicks on the network's ads at the position
    public static int getClickCount(int position, int source) {
        // Clicks use the prefix "other_", so their keys stay apart from the impression keys of the
        // same pair.
        return get("other_" + position + "_" + source);
    }

    public static void incrementImpressionCount(int position, int source) {
        increment("pair_" + position + "_" + source);
    }

    public static void incrementClickCount(int position, int source) {
        increment("other_" + position + "_" + source);
    }

    /**
     * Stored under "counter_" plus the number, apart from the pair and other keys.
     */
    public static void incrementCounter(int counter) {
        increment("counter_" + counter);
    }

    public static boolean isSmsExitAdEnabled() {
        // Each switch parses the kept configuration again. It is off when its key is missing or
        // when no configuration has been kept.
        return AdConfigRequester.getConfig().optBoolean("smsExitAd", false);
    }

    public static boolean isChargeExitAdEnabled() {
        return AdConfigRequester.getConfig().optBoolean("chargeExitAd", false);
    }

    public static boolean isWeatherExitAdEnabled() {
        return AdConfigRequester.getConfig().optBoolean("weatherExitAd", false);
    }
}
