// Stand-in for the Facebook Audience Network SDK's NativeAd (outside code): a native ad whose
// texts come from its placement id and whose images are small solid-colour PNG files written to
// the cache directory at load time.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubsupport.StubImages;

public class NativeAd implements Ad {
    private static final String TAG = "NativeAdStub";

    /** An image of the ad: a URL and its size in pixels. */
    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private Context context;
    private final String placementId;
    private AdListener listener;
    private boolean destroyed;
    private String title;
    private String body;
    private String subtitle;
    private String callToAction;
    private Image icon;
    private Image coverImage;
    private Image adChoicesIcon;
    private final List<View> registeredViews = new ArrayList<View>();

    public NativeAd(Context context, String placementId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        if (destroyed) {
            return;
        }
        // No request leaves the device: texts and images come from the placement id, and the
        // answer comes from StubNetwork rather than from the SDK's servers.
        StubNetwork.answerLoad(this, new StubNetwork.Load() {
            @Override
            public boolean destroyed() {
                return destroyed;
            }

            @Override
            public AdListener listener() {
                return listener;
            }

            @Override
            public void fill() {
                title = "Ad " + placementId;
                body = "About " + placementId;
                subtitle = "From " + placementId;
                callToAction = "Install";
                coverImage = writeImage("cover", 320, 160, Color.BLUE);
                icon = writeImage("icon", 64, 64, Color.GREEN);
                adChoicesIcon = writeImage("adchoices", 24, 24, Color.GRAY);
            }
        });
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdSubtitle() {
        return subtitle;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    public Image getAdChoicesIcon() {
        return adChoicesIcon;
    }

    /** Makes the view clickable; its click reports onAdClicked. */
    public void registerViewForInteraction(View view) {
        List<View> views = new ArrayList<View>();
        views.add(view);
        registerViewForInteraction(view, views);
    }

    /** Makes only the views of the list clickable; their clicks report onAdClicked. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        unregisterView();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdListener l = listener;
                if (l != null) {
                    l.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View v : clickableViews) {
            v.setOnClickListener(click);
            v.setClickable(true);
            registeredViews.add(v);
        }
    }

    public void unregisterView() {
        for (View v : registeredViews) {
            v.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /** Decodes the image's file and sets it on the view; does nothing for a null image or view. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image == null || imageView == null) {
            return;
        }
        // The file is read on the calling thread, where the SDK downloads the image in the
        // background.
        StubImages.showBitmap(imageView, decodeImage(image));
    }

    @Override
    // stops answering loads; views already registered still report their clicks
    public void destroy() {
        destroyed = true;
    }

    static Bitmap decodeImage(Image image) {
        if (image == null || image.getUrl() == null) {
            return null;
        }
        return StubImages.decodePath(Uri.parse(image.getUrl()));
    }

    private Image writeImage(String kind, int width, int height, int color) {
        String safeId = String.valueOf(placementId).replaceAll("[^A-Za-z0-9._-]", "_");
        File file = new File(context.getCacheDir(), "stub_ad_" + safeId + "_" + kind + ".png");
        try {
            StubImages.writeSolidPng(file, width, height, color);
        } catch (IOException e) {
            Log.w(TAG, "Could not write " + file, e);
        }
        return new Image(StubImages.fileUrl(file), width, height);
    }
}
