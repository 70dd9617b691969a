/*
 * Turns an AdConfig into a concrete AdProvider loader in two steps: createRenderer first switches
 * on the ad style (1 to 4), then a per-style helper switches on the ad type. Every helper returns
 * null for a type it does not list, and createRenderer returns null for any style outside 1 to 4,
 * so callers must handle null. The same type can give different loaders depending on style. Type
 * 3, for example, gives AdMobBannerLoader for style 1, AdMobNativeExpressLoader for style 3 and
 * AdMobInterstitialLoader for style 4. Nothing is cached, so each call builds a new loader.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.ads;

import com.google.android.gms.ads.AdSize;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.AdMobBannerLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.AdMobInterstitialLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.AdMobNativeExpressLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.AppnextInterstitialLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.FacebookBannerLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.FacebookInterstitialLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.MoPubInterstitialLoader;
import com.obnonia.euroc.messenger.logic.infoadvertising.loaders.MoPubNativeLoader;

public class AdRendererFactory {

    /**
     * Style 4 path. Types 2, 8 and 12 share the Facebook loader, types 3, 9, 11 and 13 share the
     * AdMob loader, and 14 and 15 each have their own loader. Any other type leaves the result
     * null.
     */
    private static AdProvider createInterstitialRenderer(AdConfig config) {
        AdProvider renderer=null;
        switch (config.getAdType()) {
            case 2:
            case 8:
            case 12:
                renderer=new FacebookInterstitialLoader(config);
                break;
            case 3:
            case 9:
            case 11:
            case 13:
                renderer=new AdMobInterstitialLoader(config);
                break;
            case 14:
                renderer=new MoPubInterstitialLoader(config);
                break;
            case 15:
                renderer=new AppnextInterstitialLoader(config);
                break;
        }

        return renderer;
    }

    /**
     * Creates the provider for the ad style and type of the config, or null if there is none.
     */
    public static AdProvider createRenderer(AdConfig config) {
        AdProvider renderer = null;
        // Any other style, including the default 0 of an AdConfig whose style was never set,
        // matches no case and returns null.
        switch (config.getAdStyle()) {
            case 1:
                renderer = createRectangleRenderer(config);
                break;
            case 2:
                renderer = createBannerRenderer(config);
                break;
            case 3:
                renderer = createNativeRenderer(config);
                break;
            case 4:
                renderer = createInterstitialRenderer(config);
                break;
        }
        return renderer;
    }

    /**
     * Style 3 path. Unlike the interstitial path, types 11 and 13 are not listed here, so they
     * yield null for native ads.
     */
    private static AdProvider createNativeRenderer(AdConfig config) {
        AdProvider renderer=null;
        switch (config.getAdType()) {
            case 2:
            case 8:
            case 12:
                renderer=new com.obnonia.euroc.messenger.logic.infoadvertising.loaders.FacebookNativeLoader(config);
                break;
            case 3:
            case 9:
                renderer=new AdMobNativeExpressLoader(config);
                break;
            case 14:
                renderer=new MoPubNativeLoader(config);
                break;
            case 15:
                renderer=new com.obnonia.euroc.messenger.logic.infoadvertising.loaders.AppnextNativeLoader(config);
                break;
        }
        return renderer;
    }

    /**
     * Style 2 only accepts types 11 and 13 and passes an explicit AdSize.BANNER. The Facebook
     * types 2, 8 and 12 get no banner loader here, so they return null.
     */
    private static AdProvider createBannerRenderer(AdConfig config) {
        AdProvider renderer = null;
            switch (config.getAdType()) {
                case 11:
                case 13:
                    renderer = new AdMobBannerLoader(config,AdSize.BANNER);
                    break;
            }
        return renderer;
    }

    /**
     * Style 1 path. It uses the AdMob banner constructor without an explicit size, unlike the
     * style 2 path. Types 14 and 15 have no loader for this style and return null.
     */
    private static AdProvider createRectangleRenderer(AdConfig config) {
        AdProvider renderer=null;
        switch (config.getAdType()) {
            case 2:
            case 8:
            case 12:
                renderer=new FacebookBannerLoader(config);
                break;
            case 3:
            case 9:
            case 11:
            case 13:
                renderer=new AdMobBannerLoader(config);
                break;
        }
        return renderer;
    }


}
