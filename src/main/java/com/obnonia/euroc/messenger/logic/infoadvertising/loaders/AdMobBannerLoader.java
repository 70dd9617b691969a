/*
 * Loads one AdMob banner view for the config's ad unit id. Load success and failure go to the
 * given listener with the banner item. Close and leave-application events go directly to
 * AdManager.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.AdMobBannerAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

public class AdMobBannerLoader extends AdProvider
{
	/**
	 * Stays MEDIUM_RECTANGLE unless the two-argument constructor supplies another size.
	 */
	private AdSize adSize = null;
	public AdMobBannerLoader(AdConfig adConfig)
	{
		super(adConfig);
		adSize = AdSize.MEDIUM_RECTANGLE;
	}

	public AdMobBannerLoader(AdConfig adConfig, AdSize size){
		super(adConfig);
		this.adSize = size;
	}

	@Override
	public void doLoad(final Context appContext, final AdLoadListener listener)
	{
		// A new view is built on every load. The item receives it only once loading succeeds.
		final AdView adView = new AdView(appContext);
		adView.setAdUnitId(config.getAdId());
		adView.setAdSize(adSize);
		final AdMobBannerAd banner = new AdMobBannerAd(config);

		adView.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				super.onAdClosed();
				AdManager.onAdClosed(banner);

			}

			@Override
			public void onAdFailedToLoad(int i)
			{
				super.onAdFailedToLoad(i);
				// The SDK's int error code is turned into a string to fit the listener's string
				// error parameter.
				listener.onAdError(AdMobBannerLoader.this, banner, i + "");

			}

			@Override
			public void onAdLeftApplication()
			{
				super.onAdLeftApplication();
				// Leaving the application is what this loader reports as a click.
				AdManager.onAdClicked(banner);
			}

			@Override
			public void onAdLoaded()
			{
				super.onAdLoaded();
				// The view is attached before notifying, so receivers get a populated item.
				banner.setData(adView);
				listener.onAdLoaded(AdMobBannerLoader.this, banner);

			}

			@Override
			public void onAdOpened()
			{
				super.onAdOpened();
			}
		});

		// A default request with no extra targeting.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
