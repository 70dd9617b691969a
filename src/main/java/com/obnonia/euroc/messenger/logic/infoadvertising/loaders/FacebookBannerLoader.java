/*
 * Loads a Facebook banner after three gates. An empty placement id is reported as an error. When
 * AdFrequencyHelper says no refresh is due, it reports the item-less onAdLoaded replay signal
 * instead of requesting. A placement AdFrequencyHelper flags is recorded in the blacklist and
 * reported as an error. Otherwise it logs an analytics request event and loads a 250-high
 * rectangle banner, feeding too-frequent and 1203 errors back into the frequency and blacklist
 * helpers.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;
import android.text.TextUtils;

import com.StringDecoder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.obnonia.euroc.messenger.interfacecenter.common.AppUtils;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.FacebookBannerAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender.AdFrequencyHelper;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class FacebookBannerLoader extends AdProvider
{
	public FacebookBannerLoader(AdConfig adConfig)
	{
		super(adConfig);
	}

	@Override
	public void doLoad(final Context appContext, final AdLoadListener listener)
	{
		final String placementID = config.getAdId();
		final FacebookBannerAd adItem = new FacebookBannerAd(config);

		// Covers both null and empty ids; nothing is requested.
		if (TextUtils.isEmpty(placementID))
		{
			listener.onAdError(this, adItem, StringDecoder.decode(""));

			return;
		}

		if (!AdFrequencyHelper.isRefreshDue(appContext))
		{

			// The one-argument onAdLoaded carries no item, so no new network request is made on
			// this path.
			listener.onAdLoaded(this);
			return;
		}
		else
		{

			if (AdFrequencyHelper.isBlacklisted(appContext, placementID))
			{
				//記錄黑名單
				AppUtils.addToBlacklist(appContext, placementID);

				//直接返回沒有廣告
				listener.onAdError(this, adItem, StringDecoder.decode(""));
				return;
			}
		}

		HashMap<String, String> data = new HashMap<String, String>();
		// The analytics event carries the package name joined with the placement id.
		data.put(StringDecoder.decode(""), AppUtils.getPackageName() + StringDecoder.decode("") + placementID);
		MobclickAgent.onEvent(appContext, EventReporter.eventFacebookRequest, data);
		// A new banner view is created per load with a fixed 250 height.
		final AdView adView = new AdView(appContext, placementID, AdSize.RECTANGLE_HEIGHT_250);

		adView.setAdListener(new AdListener()
		{
			@Override
			public void onError(Ad ad, AdError error)
			{
				// The listener is notified first; the error-code bookkeeping below runs
				// afterwards.
				listener.onAdError(FacebookBannerLoader.this, adItem, error.getErrorCode() + "");

				if (error.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE)
				{
					// A too-frequent error is recorded through AdFrequencyHelper.
					AdFrequencyHelper.recordTooFrequent(appContext);
				}

				// Error code 1203 adds this placement to the blacklist kept by AppUtils.
				if (error.getErrorCode() == 1203)
				{
					AppUtils.addToBlacklist(appContext, placementID);

				}

			}

			@Override
			public void onAdLoaded(Ad ad)
			{
				// The loaded SDK ad object, not the view, is stored on the item before the
				// listener is called.
				adItem.setData(ad);
				listener.onAdLoaded(FacebookBannerLoader.this, adItem);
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
		adView.loadAd();
	}

}
