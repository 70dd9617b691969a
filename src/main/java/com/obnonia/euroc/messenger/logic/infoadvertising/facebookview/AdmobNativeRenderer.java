/*
 * Shows an AdMob NativeExpressAdView that is already loaded by moving it into the ad_container
 * frame of the layout_profit layout, then reports the display to AdManager. inflateView must run
 * before bindView, because bindView writes into the adContainer found during inflation.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.facebookview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.NativeExpressAdView;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;

public class AdmobNativeRenderer extends AdRenderer {
    View adView;
    FrameLayout adContainer;

    @Override
    public View inflateView(ViewGroup container) {
        // Uses the constructor context as is. With attachToRoot false the caller is the one that
        // adds the returned view to a parent.
        adView = LayoutInflater.from(context).inflate(R.layout.layout_profit, container, false);
        adContainer = adView.findViewById(com.facebook.ads.R.id.ad_container);
        return adView;
    }

    public AdmobNativeRenderer(AdItem adItem, Context context) {
        super(adItem, context);
    }


    @Override
    public View bindView(Object data) {
        // A view can have only one parent, so the ad view is detached from whatever frame held it
        // before. The parent cast expects a FrameLayout, and a null parent simply skips the
        // detach.
        NativeExpressAdView nativeExpressAdView=(NativeExpressAdView) data;
        FrameLayout frameLayout=(FrameLayout) nativeExpressAdView.getParent();
        if(frameLayout!=null){
            frameLayout.removeAllViews();
        }
        // Clears any ad bound earlier so the container holds exactly this one ad view.
        adContainer.removeAllViews();
        adContainer.addView(nativeExpressAdView);

        AdManager.onAdShown(item);

        return adView;
    }


}
