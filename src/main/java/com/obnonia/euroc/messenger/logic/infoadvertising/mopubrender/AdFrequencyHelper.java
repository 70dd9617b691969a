/*
 * Static helpers that gate ad requests. The first uses a timestamp in private SharedPreferences to
 * impose a 30-minute back-off after recordTooFrequent. The second matches a placement id against a
 * stored blacklist string. The third is an hour-of-day rule that blocks when clicks are high
 * relative to impressions.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.StringLookup;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.interfacecenter.common.AppUtils;

import java.util.Calendar;

public class AdFrequencyHelper {

    public final static String AD_CONFIG_KEY_A = StringLookup.decode("");
    public final static String AD_CONFIG_KEY_B = StringLookup.decode("");
    public final static String AD_CONFIG_KEY_C = StringLookup.decode("");
    public final static String AD_CONFIG_KEY_D = StringLookup.decode("");

    private final static String PREFS_NAME = StringLookup.decode("");

    public final static String LAST_TOO_FREQUENT_KEY = StringLookup.decode("");

    public static synchronized boolean isRefreshDue(Context context) {
        boolean refreshDue = false;
        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With no stored time the default is -1, so the difference is huge and a refresh is due.
        long lastTooFrequentTime = sharedPreferences.getLong(LAST_TOO_FREQUENT_KEY, -1);

        long timeDiff = currentTime - lastTooFrequentTime;
        // The threshold is 30 minutes, or 1,800,000 ms. Once due, the stored time is reset to 0,
        // so later calls stay due until recordTooFrequent stores a new time.
        if (timeDiff > 30 * 60 * 1000) {
            sharedPreferences.edit().putLong(LAST_TOO_FREQUENT_KEY, 0L).commit();
            refreshDue = true;
        }
        return refreshDue;
    }

    public static synchronized void recordTooFrequent(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(LAST_TOO_FREQUENT_KEY, System.currentTimeMillis()).commit();
    }

    public static synchronized boolean isBlacklisted(Context context, String placementId) {
        String blacklist = AppUtils.getBlacklist(context);
        // This is a substring test on the whole blacklist string, so id "12" matches a list
        // containing "123".
        return !TextUtils.isEmpty(blacklist) && blacklist.contains(placementId);
    }

    public static boolean isTimeAllowed(int position, int source) {
        int clickRuleHour = AppUtils.getClickRuleHour();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The check only applies in hours strictly after the configured hour, and only in odd
        // hours. The condition clicks*50 > impressions*3 means a click ratio above 6%: 7 clicks on
        // 100 impressions gives 350 > 300 and blocks, while 6 clicks gives 300 and is allowed.
        if (hour >  clickRuleHour) {
            int impressions = AppSettings.getImpressionCount(position, source);
            int clicks = AppSettings.getClickCount(position, source);
            if (hour % 2 != 0 && clicks * 50 > impressions * 3) {
                return false;
            }
        }
        return true;
    }
}
