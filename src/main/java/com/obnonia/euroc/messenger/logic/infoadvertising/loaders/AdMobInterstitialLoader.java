/*
 * Loads one AdMob interstitial for the config's ad unit id. It hands the loaded SDK object to an
 * AdMobInterstitialAd item and reports success or failure to the listener. Opened,
 * left-application and closed events go to AdManager as shown, click and close.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.AdMobInterstitialAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

public class AdMobInterstitialLoader extends AdProvider
{
	public AdMobInterstitialLoader(AdConfig adConfig)
	{
		super(adConfig);
	}

	@Override
	public void doLoad(final Context appContext, final AdLoadListener listener)
	{

		// A new SDK interstitial is created on each load. The item is created now so every
		// callback refers to the same instance.
		final InterstitialAd interstitialAd = new InterstitialAd(appContext);
		interstitialAd.setAdUnitId(config.getAdId());
		final AdMobInterstitialAd ad = new AdMobInterstitialAd(config);

		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				super.onAdLoaded();

				// The SDK object is stored on the item before the listener runs, so whoever
				// receives the item can show it.
				ad.setData(interstitialAd);
				listener.onAdLoaded(AdMobInterstitialLoader.this, ad);
			}

			@Override
			public void onAdOpened()
			{
				super.onAdOpened();
				// For interstitials, opening is reported as the ad being shown.
				AdManager.onAdShown(ad);
			}

			@Override
			public void onAdLeftApplication()
			{
				super.onAdLeftApplication();
				// Leaving the application is counted as a click.
				AdManager.onAdClicked(ad);
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);
				// The int error code becomes a string for the listener.
				listener.onAdError(AdMobInterstitialLoader.this, ad, errorCode + "");
			}

			@Override
			public void onAdClosed()
			{
				super.onAdClosed();

				// Closing goes to AdManager only, not to the load listener.
				AdManager.onAdClosed(ad);

			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

}
