// Stand-in for the Facebook SDK's FacebookSdk (outside code): keeps the application context and
// app id given at initialisation and tells whether it happened.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;
    private static String applicationId;
    private static boolean initialized;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context, String appId) {
        Context app = context == null ? null : context.getApplicationContext();
        applicationContext = app != null ? app : context;
        applicationId = appId;
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
