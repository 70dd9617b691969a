/*
 * Posts the app's name and package to the "config" path through AdStatusReporter.post on a new
 * thread. The answer is kept under "config" in AdStatusReporter's preferences, and getConfig
 * parses it back on every call. AdLoader, AppSettings, AppUtils and InterstitialTypeChecker all
 * read their settings from that object. getConfig needs AppContext to hold a context first.
 */
package com.obnonia.euroc.messenger.interfacecenter.advconfig;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends the app's name and package to the platform server and keeps the ad configuration that it
 * answers.
 */
public class AdConfigRequester {
    private static final String KEY_CONFIG = "config";

    private final Context context;
    private final String appName;

    private AdConfigRequester(Context context, String appName) {
        this.context = context;
        this.appName = appName;
    }

    public static AdConfigRequester getInstance(Context context, String appName) {
        // Each call builds a new requester. It keeps the application context rather than the one
        // passed in, so the background thread does not hold a screen.
        return new AdConfigRequester(context.getApplicationContext(), appName);
    }

    public void uploadConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject app = new JSONObject();
                    app.put("name", appName);
                    app.put("package", context.getPackageName());
                    String answer = AdStatusReporter.post(context, "config", app);
                    if (answer != null) {
                        // Parsing and re-serialising throws on an answer that is not a JSON
                        // object. Such an answer is never stored, so the parse in getConfig
                        // succeeds on what was kept.
                        String config = new JSONObject(answer).toString();
                        AdStatusReporter.getPreferences().edit().putString(KEY_CONFIG, config).apply();
                    }
                } catch (Exception ignored) {
                    // an answer that is no configuration is not kept
                }
            }
        }).start();
    }

    /**
     * The kept configuration; empty until the server has answered.
     */
    public static JSONObject getConfig() {
        try {
            // Before any answer, the default "{}" parses to an empty object, so every opt lookup
            // on it returns its default.
            return new JSONObject(AdStatusReporter.getPreferences().getString(KEY_CONFIG, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
