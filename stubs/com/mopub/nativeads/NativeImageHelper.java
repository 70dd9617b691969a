// Stand-in for MoPub's NativeImageHelper (outside code): puts the image at a file: URL on an
// ImageView.
package com.mopub.nativeads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

public final class NativeImageHelper {
    private NativeImageHelper() {
    }

    /** Does nothing for a null URL or view, or a URL that is not a readable image file. */
    public static void loadImageView(String url, ImageView imageView) {
        if (url == null || imageView == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
