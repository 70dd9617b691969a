/*
 * Loads one Appnext native ad for the placement id in the config and reports the result with an
 * AppnextNativeAd item. Success stores the SDK ad on the item before notifying the listener.
 * Clicks go to AdManager. Impressions are passed to the superclass only.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.AppnextNativeAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

public class AppnextNativeLoader extends AdProvider{

	public AppnextNativeLoader(AdConfig adConfig)
	{
		super(adConfig);
	}

	@Override
	public void doLoad(final Context appContext, final AdLoadListener listener)
	{
		String placementID = config.getAdId();
		NativeAd nativeAd = new NativeAd(appContext, placementID);
		// The privacy-policy color and position are fixed values applied to every load.
		nativeAd.setPrivacyPolicyColor(1);
		nativeAd.setPrivacyPolicyPosition(2);

		// One item per load, shared by all callbacks below.
		final AppnextNativeAd adItem = new AppnextNativeAd(config);

		nativeAd.setAdListener(new NativeAdListener()
		{
			@Override
			public void onAdLoaded(NativeAd nativeAd)
			{
				super.onAdLoaded(nativeAd);
				// This is the callback's own NativeAd parameter, which shadows the local variable
				// of the same name.
				adItem.setData(nativeAd);
				listener.onAdLoaded(AppnextNativeLoader.this, adItem);
			}

			@Override
			public void onAdClicked(NativeAd nativeAd)
			{
				super.onAdClicked(nativeAd);
				// Clicks are reported to AdManager, not to the load listener.
				AdManager.onAdClicked(adItem);
			}

			@Override
			public void onError(NativeAd nativeAd, AppnextError appnextError)
			{
				super.onError(nativeAd, appnextError);

				// The SDK error's message text is the error code the listener receives. Appending
				// an empty string turns a null message into "null".
				listener.onAdError(AppnextNativeLoader.this, adItem, appnextError.getErrorMessage() + "");
			}

			@Override
			public void adImpression(NativeAd ad) {
				// Impressions are not reported to AdManager.
				super.adImpression(ad);
			}
		});

		// The request allows static caching only and all creative types, with short, low-quality
		// video.
		nativeAd.loadAd(new NativeAdRequest()
				                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
				                .setCreativeType(NativeAdRequest.CreativeType.ALL)
				                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
				                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
	}

}
