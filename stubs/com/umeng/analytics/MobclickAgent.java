// Replacement for the Umeng analytics SDK's MobclickAgent (outside code): instead of sending an
// event to the analytics service it writes the event and its attributes to the Android log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i(TAG, eventId + " " + new TreeMap<>(attributes));
    }
}
