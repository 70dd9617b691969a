// Stand-in for the Facebook SDK's ImageDownloader (outside code): reads a file:, content: or
// android.resource: image on a background thread and answers the request's callback on the
// main thread. Other schemes (no network here) answer with a null bitmap.
package com.facebook.internal;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import stubsupport.StubImages;

public final class ImageDownloader {
    private static final String TAG = "ImageDownloader";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "image-downloader-stub");
            t.setDaemon(true);
            return t;
        }
    });

    private ImageDownloader() {
    }

    public static void downloadAsync(final ImageRequest request) {
        if (request == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = read(request);
                final ImageRequest.Callback callback = request.getCallback();
                if (callback == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompleted(new ImageResponse(bitmap));
                    }
                });
            }
        });
    }

    /**
     * Only file, content and resource URIs are read; http and https give a null bitmap here, where
     * the SDK's downloader fetches them over the network and caches them.
     */
    private static Bitmap read(ImageRequest request) {
        Uri uri = request.getImageUri();
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        try {
            if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                return StubImages.decodePath(uri);
            }
            if ((ContentResolver.SCHEME_CONTENT.equals(scheme)
                    || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme))
                    && request.getContext() != null) {
                InputStream in = request.getContext().getContentResolver().openInputStream(uri);
                if (in == null) {
                    return null;
                }
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Could not read " + uri, e);
        }
        return null;
    }
}
