/*
 * A process-wide holder from which the static helpers read their context. setContext keeps the
 * application context of whatever it is given, and getContext returns null until then.
 */
package com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public class AppContext {
    private static final AppContext instance = new AppContext();
    private Context context;

    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
