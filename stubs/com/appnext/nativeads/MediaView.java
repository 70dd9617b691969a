// Stand-in for Appnext's MediaView (outside code): the frame, placed in an XML layout, in which a
// native ad shows its main image.
package com.appnext.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import stubsupport.StubImages;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at the file: URL instead of what it showed; nothing if it can't be read. */
    void showImage(String url) {
        Bitmap bitmap = StubImages.decodeFileUrl(url);
        if (bitmap == null) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        removeAllViews();
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
