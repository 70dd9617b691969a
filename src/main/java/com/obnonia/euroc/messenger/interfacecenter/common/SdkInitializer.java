/*
 * Sets up third-party SDKs at startup. initSdkIfPrimary requests ad config only when the current
 * process name equals the package name, so other processes skip it. Separate methods limit MoPub's
 * location data and start the Facebook SDK.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import android.content.Context;
import android.text.TextUtils;

import com.StringDecoder;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.mopub.common.MoPub;
import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdConfigRequester;
import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdStatusReporter;
import com.obnonia.euroc.messenger.logic.infoadvertising.beaninfo.MyLocationBean;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.MyMagicApplication;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

public class SdkInitializer
{
    // Starts the platform service only when running in the main process
    public static void initSdkIfPrimary()
    {
        Context context = AppContext.getInstance().getContext();
        String processName = AppUtils.getCurrentProcessName(context);
        String pkgName = AppUtils.getPackageName();

        // processName is checked for null before the case-insensitive comparison.
        if (null != processName && processName.equalsIgnoreCase(pkgName)) {
            startPlatformService(context);
        }
    }

    private static void startPlatformService(Context context)
    {
        // With an empty location, the ad status is reported first. Both branches then upload
        // config through the AdConfigRequester singleton, keyed by the application class's simple
        // name.
        if (TextUtils.isEmpty(new MyLocationBean().getLocation())) {
            AdStatusReporter.getInstance().report();
            AdConfigRequester.getInstance(context, context.getApplicationContext().getClass().getSimpleName()).uploadConfig();
        } else {
            AdConfigRequester.getInstance(context, context.getApplicationContext().getClass().getSimpleName()).uploadConfig();
        }
    }


    public static void initMoPubPrivacy()
    {
        // Coordinates are truncated to 4 decimal places, so MoPub gets only coarse location.
        MoPub.setLocationAwareness(MoPub.LocationAwareness.TRUNCATED);
        MoPub.setLocationPrecision(4);
    }

    public static void initFacebookSdk(MyMagicApplication application)
    {
        // The SDK must be initialized before activateApp logs the app activation.
        FacebookSdk.sdkInitialize(application.getApplicationContext(), StringDecoder.decode(""));
        AppEventsLogger.activateApp(application);
    }

}
