// Stand-in for the Facebook Audience Network SDK's MediaView (outside code): a FrameLayout that
// shows the cover image of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private ImageView imageView;

    public MediaView(Context context) {
        super(context);
        init(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the ad's cover image; a null ad clears it. */
    public void setNativeAd(NativeAd nativeAd) {
        // Only the cover image shows, decoded on the calling thread; the SDK's MediaView can also
        // play the ad's video.
        imageView.setImageBitmap(nativeAd == null ? null : NativeAd.decodeImage(nativeAd.getAdCoverImage()));
    }
}
