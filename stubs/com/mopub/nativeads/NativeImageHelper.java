// Stand-in for MoPub's NativeImageHelper (outside code): puts the image at a file: URL on an
// ImageView.
package com.mopub.nativeads;

import android.widget.ImageView;

import stubsupport.StubImages;

public final class NativeImageHelper {
    private NativeImageHelper() {
    }

    /** Does nothing for a null URL or view, or a URL that is not a readable image file. */
    public static void loadImageView(String url, ImageView imageView) {
        // Loads only file: URLs, while MoPub also fetches network URLs.
        StubImages.showFileUrl(imageView, url);
    }
}
