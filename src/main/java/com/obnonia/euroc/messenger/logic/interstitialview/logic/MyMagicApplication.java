/*
 * Runs once per process at start-up. It fills AppContext first, because AdStatusReporter,
 * AppSettings and AppUtils reach their context and preferences through it. It then calls
 * SdkInitializer's three steps in order.
 */
package com.obnonia.euroc.messenger.logic.interstitialview.logic;

import android.app.Application;

import com.obnonia.euroc.messenger.interfacecenter.common.SdkInitializer;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

/**
 * The application: fills AppContext, then sets up the ad SDKs and the platform service.
 */
public class MyMagicApplication extends Application {
    // how many times the application was initialised in this process
    public static int initCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getInstance().setContext(this);
        // Counts application starts in this process; a new process starts again from 0.
        initCount++;
        SdkInitializer.initFacebookSdk(this);
        SdkInitializer.initMoPubPrivacy();
        SdkInitializer.initSdkIfPrimary();
    }
}
