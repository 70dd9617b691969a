/*
 * Loads a Facebook interstitial using the same gating as the other Facebook loaders. An empty
 * placement id is an error. When no refresh is due, it sends the item-less onAdLoaded replay
 * signal. A flagged placement is recorded in the blacklist and reported as an error. Otherwise it
 * logs an analytics event, loads the interstitial and maps its callbacks: displayed and dismissed
 * go to AdManager as shown and closed, load results go to the listener, and too-frequent and 1203
 * errors update the frequency and blacklist helpers.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;
import android.text.TextUtils;

import com.StringDecoder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.obnonia.euroc.messenger.interfacecenter.common.AppUtils;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.interfacecenter.common.Logger;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.FacebookInterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender.AdFrequencyHelper;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class FacebookInterstitialLoader extends AdProvider
{
    /**
     * Log tag for this loader's debug output.
     */
    private static final String TAG = FacebookInterstitialLoader.class.getSimpleName();

    public FacebookInterstitialLoader(AdConfig adConfig) {
        super(adConfig);
    }

    @Override
    public void doLoad(final Context appContext, final AdLoadListener listener)
    {
        final String placementID = config.getAdId();
        final FacebookInterstitialAd adItem = new FacebookInterstitialAd(config);

        // A null or empty placement id fails immediately, before any SDK object is created.
        if (TextUtils.isEmpty(placementID))
		{
			listener.onAdError(this, adItem, StringDecoder.decode(""));
            return;
        }

        if(!AdFrequencyHelper.isRefreshDue(appContext))
		{

			// The item-less success tells AdLoadManager-style callers to treat the previous result
			// as still valid.
			listener.onAdLoaded(this);
            return;
        } else {

			if (AdFrequencyHelper.isBlacklisted(appContext, placementID))
			{
                //記錄黑名單
                AppUtils.addToBlacklist(appContext, placementID);

				//直接返回沒有廣告
				listener.onAdError(this, adItem, StringDecoder.decode(""));
                return;
            }
        }
        // The analytics payload pairs the package name with the placement id for the request
        // event.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put(StringDecoder.decode(""), AppUtils.getPackageName()+StringDecoder.decode("")+placementID);
        MobclickAgent.onEvent(appContext, EventReporter.eventFacebookRequest,data);
		Logger.debug(TAG, StringDecoder.decode(""));
		// config.getAdId() here is the same value already read into placementID.
		final InterstitialAd interstitialAd = new InterstitialAd(appContext, config.getAdId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad)
			{
				// Displaying the interstitial is reported as shown.
				AdManager.onAdShown(adItem);
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
			{
				// Dismissal is reported as closed.
				AdManager.onAdClosed(adItem);
            }

            @Override
            public void onError(Ad ad, AdError adError)
			{
                Logger.debug(TAG, StringDecoder.decode("") + adError.getErrorCode());
				// The listener hears the error before any bookkeeping happens.
				listener.onAdError(FacebookInterstitialLoader.this, adItem, adError.getErrorCode() + "");


				// Too-frequent errors are recorded through AdFrequencyHelper.
				if (adError.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE)
                {
                    AdFrequencyHelper.recordTooFrequent(appContext);
                }

				if (adError.getErrorCode() == 1203)
				{
					// Error code 1203 puts the placement in the blacklist kept by AppUtils.
					AppUtils.addToBlacklist(appContext, placementID);
				}
            }

            @Override
            public void onAdLoaded(Ad ad)
			{
                Logger.debug(TAG, StringDecoder.decode(""));
				// The interstitial object, not the callback's Ad argument, is stored on the item
				// so it can be shown later.
				adItem.setData(interstitialAd);
				listener.onAdLoaded(FacebookInterstitialLoader.this, adItem);
            }

            @Override
            public void onAdClicked(Ad ad)
			{
				// Clicks go to AdManager only.
				AdManager.onAdClicked(adItem);
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }
        });
        interstitialAd.loadAd();

    }

}
