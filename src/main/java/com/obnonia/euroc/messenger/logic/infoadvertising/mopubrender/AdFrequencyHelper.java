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

    public final static String LAST_SHOWN_KEY = StringLookup.decode("");

    public static synchronized boolean isRefreshDue(Context context) {
        boolean refreshDue = false;
        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        long lastDisplayedtime = sharedPreferences.getLong(LAST_SHOWN_KEY, -1);

        long timeDiff = currentTime - lastDisplayedtime;
        if (timeDiff > 30 * 60 * 1000) {
            sharedPreferences.edit().putLong(LAST_SHOWN_KEY, 0L).commit();
            refreshDue = true;
        }
        return refreshDue;
    }

    public static synchronized void recordShown(Context context) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putLong(LAST_SHOWN_KEY, System.currentTimeMillis()).commit();
    }

    public static synchronized boolean isCarrierMatch(Context context, String keyword) {
        String carrierList = AppUtils.getStoredList(context);
        return !TextUtils.isEmpty(carrierList) && carrierList.contains(keyword);
    }

    public static boolean isTimeAllowed(int position, int source) {
        int settingValue = AppUtils.getSettingValue();
        Calendar calendar = Calendar.getInstance();
        long timestamp = System.currentTimeMillis();
        calendar.setTimeInMillis(timestamp);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >  settingValue) {
            int counter = AppSettings.getPairCounter(position, source);
            int otherCounter = AppSettings.getOtherCounter(position, source);
            if (hour % 2 != 0 && otherCounter * 50 > counter * 3) {
                return false;
            }
        }
        return true;
    }
}
