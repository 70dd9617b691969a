// Stand-in for the Facebook Audience Network SDK's AdChoicesView (outside code): an ImageView
// showing the AdChoices icon of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdChoicesView extends ImageView {
    private final boolean expandable;

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        this.expandable = expandable;
        setContentDescription("AdChoices");
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (nativeAd != null) {
            setImageBitmap(NativeAd.decodeImage(nativeAd.getAdChoicesIcon()));
        }
    }

    public boolean isExpandable() {
        return expandable;
    }
}
