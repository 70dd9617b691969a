// Stand-in for the Facebook SDK's ImageResponse (outside code): the request answered and the
// bitmap read, null when the image could not be read.
package com.facebook.internal;

import android.graphics.Bitmap;

public class ImageResponse {
    private final ImageRequest request;
    private final Bitmap bitmap;

    ImageResponse(ImageRequest request, Bitmap bitmap) {
        this.request = request;
        this.bitmap = bitmap;
    }

    public ImageRequest getRequest() {
        return request;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
