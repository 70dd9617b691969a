/*
 * Loads one Appnext interstitial for the placement id in the config. The SDK callbacks are mapped
 * onto the shared contract: loaded and error go to the listener with an AppnextInterstitialAd
 * item; click, close and open go to AdManager, with open reported as shown.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.AppnextInterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

public class AppnextInterstitialLoader extends AdProvider{

	public AppnextInterstitialLoader(AdConfig adConfig)
	{
		super(adConfig);
	}

	@Override
	public void doLoad(Context appContext, final AdLoadListener listener)
	{

		String placementID = config.getAdId();
		// The config's ad id is used as the Appnext placement id.
		final Interstitial interstitial = new Interstitial(appContext, placementID);
		final AppnextInterstitialAd ad = new AppnextInterstitialAd(config);

		interstitial.setOnAdClickedCallback(new OnAdClicked()
		{
			@Override
			public void adClicked()
			{
				// Clicks go straight to AdManager and never to the load listener.
				AdManager.onAdClicked(ad);
			}
		});

		interstitial.setOnAdClosedCallback(new OnAdClosed()
		{
			@Override
			public void onAdClosed()
			{
				AdManager.onAdClosed(ad);
			}
		});

		interstitial.setOnAdErrorCallback(new OnAdError()
		{
			@Override
			public void adError(String error)
			{
				// Appending an empty string turns a null error into the text "null" rather than
				// passing null on.
				listener.onAdError(AppnextInterstitialLoader.this, ad, error+"");
			}
		});

		interstitial.setOnAdLoadedCallback(new OnAdLoaded()
		{
			@Override
			public void adLoaded(String bannerID)
			{
				// The banner id passed in is not used; the item is given the interstitial object
				// itself so it can be shown later.
				ad.setData(interstitial);
				listener.onAdLoaded(AppnextInterstitialLoader.this, ad);
			}
		});

		interstitial.setOnAdOpenedCallback(new OnAdOpened()
		{
			@Override
			public void adOpened()
			{
				// Opening is reported as the ad being shown.
				AdManager.onAdShown(ad);
			}
		});

		// All callbacks are attached before the load starts, so none of its results can be missed.
		interstitial.loadAd();
	}

}
