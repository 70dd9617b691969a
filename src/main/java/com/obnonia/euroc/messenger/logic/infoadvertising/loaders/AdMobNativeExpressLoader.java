/*
 * Loads an AdMob native express view whose size is derived from the screen width in dp. Load
 * success and failure go to the listener with an AdMobNativeExpressAd item. Click and close events
 * go to AdManager.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.loaders;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.obnonia.euroc.messenger.interfacecenter.adloader.DimensionUtil;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.ads.AdMobNativeExpressAd;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;

public class AdMobNativeExpressLoader extends AdProvider
{
	public AdMobNativeExpressLoader(AdConfig adConfig)
	{
		super(adConfig);
	}

	@Override
	public void doLoad(final Context appContext, final AdLoadListener listener)
	{
		final NativeExpressAdView adView = new NativeExpressAdView(appContext);

		String adID = config.getAdId();

		//size param is width * height (in dp)
		/* Get view dimensions */
		WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		DisplayMetrics outParams = new DisplayMetrics();
		display.getMetrics(outParams);

		// Width is the screen width in dp minus a 20 dp margin, clamped to 280..1200. For example,
		// a 360 dp screen gives 340.
		int width = DimensionUtil.pxToDp(appContext, outParams.widthPixels) - 20;

		if (width < 280)
		{
			width = 280;
		}
		else if (width > 1200)
		{
			width = 1200;
		}

		// Height follows a 159:320 ratio of the width minus 20, using integer division, then is
		// clamped to 250..1200. For width 340: 340*159/320 = 168, minus 20 is 148, raised to 250.
		// The lower clamp only stops applying from width 544 on.
		int height = width * 159 / 320 - 20;

		if (height < 250)
		{
			height = 250;
		}
		else if (height > 1200)
		{
			height = 1200;
		}

		// The clamped width and height are used as dp values for the view's ad size.
		final AdSize adSize = new AdSize(width, height);

		final AdRequest request = new AdRequest.Builder()
				                          .build();

		adView.setAdUnitId(adID);
		adView.setAdSize(adSize);

		// Created before the listener is set so every callback reports the same item.
		final AdMobNativeExpressAd ad = new AdMobNativeExpressAd(config);

		adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLeftApplication()
			{
                super.onAdLeftApplication();
                // Leaving the application is counted as a click.
                AdManager.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded()
			{
                super.onAdLoaded();
				// The view is attached to the item before the listener hears of the load.
				ad.setData(adView);
				listener.onAdLoaded(AdMobNativeExpressLoader.this, ad);
            }

            @Override
            public void onAdClosed()
			{
                super.onAdClosed();
				// Closing is forwarded to AdManager, not to the load listener.
				AdManager.onAdClosed(ad);
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
			{
                super.onAdFailedToLoad(errorCode);
				// The int error code is passed on as a string.
				listener.onAdError(AdMobNativeExpressLoader.this, ad, errorCode + "");
            }

            @Override
            public void onAdOpened()
			{
                super.onAdOpened();
            }
        });

		//send the request
        adView.loadAd(request);
	}
}
