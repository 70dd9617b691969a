// Stand-in for the Facebook SDK's AppEventsLogger (outside code): records which application was
// activated for app events and writes it to the Android log.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    private static volatile Application activatedApp;

    private AppEventsLogger() {
    }

    /**
     * Only stores and logs it; the SDK also starts event tracking.
     */
    public static void activateApp(Application application) {
        activatedApp = application;
        Log.i("AppEventsLogger", "activateApp " + (application == null ? null : application.getPackageName()));
    }
}
