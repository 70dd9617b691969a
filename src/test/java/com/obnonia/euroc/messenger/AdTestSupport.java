/*
 * Shared helpers for the ad tests: they store a configuration JSON in the reporter's preferences,
 * build its positions fragment, pump the Robolectric main looper while background work runs,
 * collect analytics lines from the log and clear the four stub networks. Tests usually call
 * resetNetworks first, then keepConfig, and then load and await.
 */
package com.obnonia.euroc.messenger;

import android.os.Looper;
import android.util.Log;

import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdStatusReporter;

import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the kept configuration, waiting for background work and the analytics log.
 */
public class AdTestSupport {

    // keeps the configuration as the platform server's answer would
    public static void keepConfig(String json) {
        // commit() writes synchronously, so a manager built on the next line already reads the new
        // value.
        AdStatusReporter.getPreferences().edit().putString("config", json).commit();
    }

    public static String positions(String entries) {
        // Returns only a fragment that callers wrap in braces, e.g. positions("\"26\": [...]")
        // gives "positions": {"26": [...]}.
        return "\"positions\": {" + entries + "}";
    }

    // runs the main looper until the condition holds; background threads get their time
    public static void await(Callable<Boolean> condition) throws Exception {
        // At most 100 rounds of idle plus a 30 ms sleep, about 3 s, before the test fails. The
        // condition is checked after each idle, so main-thread callbacks posted by background
        // threads have already run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(30);
        }
        fail("condition not met in time");
    }

    public static void idleFor(long millis) throws Exception {
        // Sleeps in 30 ms steps, so 100 ms gives four rounds (0, 30, 60, 90) plus a final idle;
        // the time waited rounds up to a multiple of 30.
        for (long waited = 0; waited < millis; waited += 30) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the analytics events written by the MobclickAgent replacement
    public static String analytics() {
        StringBuilder events = new StringBuilder();
        // Only INFO entries count. Tests compare this string before and after an action, or count
        // its lines, to see whether events were written.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.type == Log.INFO) {
                events.append(item.msg).append('\n');
            }
        }
        return events.toString();
    }

    public static void resetNetworks() {
        com.facebook.ads.StubNetwork.reset();
        com.google.android.gms.ads.StubNetwork.reset();
        com.mopub.common.StubNetwork.reset();
        com.appnext.core.StubNetwork.reset();
    }
}
