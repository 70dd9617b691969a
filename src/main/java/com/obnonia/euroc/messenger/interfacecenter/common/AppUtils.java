/*
 * Helpers that read the process name, the package, the network state and the click rule hour, and
 * keep a list of blocked placement ids. The blocked ids are stored as one comma-terminated string
 * in the "ad_blocked" preferences. addToBlacklist appends to what getBlacklist returns.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdConfigRequester;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

import java.util.List;

public class AppUtils {
    private static final String PREFS_NAME = "ad_blocked";
    private static final String KEY_BLOCKED = "placements";

    // the name of the process this code runs in, or null when it is not listed
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null. The loop is then skipped and null is returned,
        // the same as when no entry has this pid.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    public static String getPackageName() {
        return AppContext.getInstance().getContext().getPackageName();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as offline. So does a network that exists but is not connected.
        return info != null && info.isConnected();
    }

    /**
     * The hour of the day after which the click rate rule applies; 24, never, without a
     * configuration.
     */
    public static int getClickRuleHour() {
        // With the default of 24 the hour is never reached, because hours of the day run from 0 to
        // 23.
        return AdConfigRequester.getConfig().optInt("clickRuleHour", 24);
    }

    // the blocked placement ids, each followed by a comma
    public static String getBlacklist(Context context) {
        // Returns an empty list until the first id is added.
        return blocked(context).getString(KEY_BLOCKED, "");
    }

    public static void addToBlacklist(Context context, String placementId) {
        String list = getBlacklist(context);
        // An id already present with its comma is not appended again. With the list "a1,", adding
        // "a1" changes nothing.
        if (!list.contains(placementId + ",")) {
            // With the list "a1,", adding "b2" stores "a1,b2,".
            blocked(context).edit().putString(KEY_BLOCKED, list + placementId + ",").apply();
        }
    }

    private static SharedPreferences blocked(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
