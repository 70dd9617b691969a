// Stand-in for the Facebook SDK's ImageRequest (outside code): which image to read, and the
// callback that gets it.
package com.facebook.internal;

import android.content.Context;
import android.net.Uri;

public class ImageRequest {
    /** Receives the result of ImageDownloader.downloadAsync on the main thread. */
    public interface Callback {
        void onCompleted(ImageResponse response);
    }

    public static class Builder {
        private final Context context;
        private final Uri imageUri;
        private Callback callback;

        /**
         * A null URI is accepted here, unlike the SDK's builder, which throws; the downloader then
         * answers a null bitmap.
         */
        public Builder(Context context, Uri imageUri) {
            this.context = context;
            this.imageUri = imageUri;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(context, imageUri, callback);
        }
    }

    private final Context context;
    private final Uri imageUri;
    private final Callback callback;

    private ImageRequest(Context context, Uri imageUri, Callback callback) {
        this.context = context;
        this.imageUri = imageUri;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Callback getCallback() {
        return callback;
    }
}
