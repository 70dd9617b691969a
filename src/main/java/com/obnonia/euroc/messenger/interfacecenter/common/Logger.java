/*
 * Wraps android.util.Log with seven static methods, each guarded by isEnabled, that pass tag and
 * message through unchanged. warnVerbose uses Log.w like warn, and log and info both use Log.i.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import android.util.Log;

public class Logger {

    // Logging is switched off.
    private static boolean isEnabled() {
        // Constant false, so every method returns without calling Log; returning true would turn
        // on all levels together.
        return false;
    }

    public static void warn(String tag, String message) {
        if (isEnabled()) {
            Log.w(tag, message);
        }
    }

    public static void warnVerbose(String tag, String message) {
        if (isEnabled()) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (isEnabled()) {
            Log.e(tag, message);
        }
    }

    public static void log(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (isEnabled()) {
            Log.v(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, message);
        }
    }
}
