// Stand-in for the Facebook SDK's ImageResponse (outside code): the answer to an image request:
// the bitmap read, null when the image could not be read.
package com.facebook.internal;

import android.graphics.Bitmap;

public class ImageResponse {
    /**
     * No error is carried; a failed read is only a null bitmap.
     */
    private final Bitmap bitmap;

    ImageResponse(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
