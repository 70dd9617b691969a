// Stand-in for Google Mobile Ads' NativeExpressAdView (outside code): a native ad drawn as a
// view that loads, answers and leaves the app on a click as the AdView stand-in does, showing
// the ad's title and description.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    @Override
    String adText(String id) {
        return "Ad " + id + "\n" + "About " + id;
    }
}
