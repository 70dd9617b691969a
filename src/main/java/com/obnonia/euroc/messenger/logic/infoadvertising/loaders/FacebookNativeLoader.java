/*
 * Loads a Facebook native ad behind the same gates as the banner and interstitial loaders: empty
 * placement id, refresh-due check and flagged placement. It then logs an analytics request event
 * and reports the SDK result with a FacebookNativeAd item. It is the only loader here that
 * overrides getDelay, giving each result a 15-second freshness window in AdLoadManager.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;
import android.text.TextUtils;

import com.StringDecoder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.obnonia.euroc.messenger.interfacecenter.common.AppUtils;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.FacebookNativeAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender.AdFrequencyHelper;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class FacebookNativeLoader extends AdProvider {
	public FacebookNativeLoader(AdConfig adConfig)
	{
		super(adConfig);
	}

	@Override
	public void doLoad(final Context appContext, final AdLoadListener listener)
	{
        final String placementID = config.getAdId();
		final FacebookNativeAd adItem = new FacebookNativeAd(config);

		// A null or empty placement id is reported as an error without contacting the SDK.
		if (TextUtils.isEmpty(placementID))
		{
			listener.onAdError(this, adItem, StringDecoder.decode(""));

			return;
		}
        
        if(!AdFrequencyHelper.isRefreshDue(appContext)) {

			// When no refresh is due, the item-less onAdLoaded signal is sent and no request is
			// made.
			listener.onAdLoaded(this);
			return;
        } else {

            if(AdFrequencyHelper.isBlacklisted(appContext, placementID)){
                //記錄黑名單
                AppUtils.addToBlacklist(appContext, placementID);

				// A placement flagged by AdFrequencyHelper is reported as an error after being
				// added to the blacklist.
				listener.onAdError(this,adItem, StringDecoder.decode(""));
                return;
            }
        }
		// The analytics event records the package name joined with the placement id.
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(StringDecoder.decode(""), AppUtils.getPackageName()+StringDecoder.decode("")+placementID);
		MobclickAgent.onEvent(appContext, EventReporter.eventFacebookRequest,data);
		final NativeAd nativeAd = new NativeAd(appContext, config.getAdId());

		nativeAd.setAdListener(new AdListener()
		{
			@Override
			public void onError(Ad ad, AdError error)
			{
				// The listener is notified first; the code checks below only add bookkeeping.
				listener.onAdError(FacebookNativeLoader.this, adItem, error.getErrorCode() + "");
				if (error.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE)
				{
					// Too-frequent errors are recorded through AdFrequencyHelper.
					AdFrequencyHelper.recordTooFrequent(appContext);
				}

				if (error.getErrorCode() == 1203)
				{
					// Error code 1203 blacklists the placement through AppUtils.
					AppUtils.addToBlacklist(appContext, placementID);

				}
			}

			@Override
			public void onAdLoaded(Ad ad)
			{
				// The loaded SDK ad is stored on the item before the listener sees it.
				adItem.setData(ad);
				listener.onAdLoaded(FacebookNativeLoader.this, adItem);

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

		nativeAd.loadAd();

	}

	/**
	 * 15000 ms becomes AdLoadManager's freshness window. With a result at t = 0, a request at t =
	 * 14,999 is replayed, while one at t = 15,000 starts a new load.
	 */
	@Override public long getDelay(){return 15000;}
}
