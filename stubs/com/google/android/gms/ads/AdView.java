// Stand-in for Google Mobile Ads' AdView (outside code): a banner that, once loaded, shows the
// ad's title in a TextView of the ad size; a click on it leaves the app.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (loaded && adListener != null) {
                adListener.onAdLeftApplication();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later on the main thread: onAdLoaded, or onAdFailedToLoad if a test set an error. */
    public void loadAd(AdRequest request) {
        // The request is ignored and no network is used: the answer depends only on the error a
        // test set for the ad unit id.
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad unit id and ad size must be set before loadAd");
        }
        final String id = adUnitId;
        final Integer errorCode = StubNetwork.errorCodeFor(id);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (errorCode != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
                return;
            }
            showText(adText(id));
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    // what the loaded ad shows
    String adText(String id) {
        return "Ad " + id;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        adListener = null;
        removeAllViews();
    }

    private void showText(String text) {
        float density = getResources().getDisplayMetrics().density;
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        removeAllViews();
        addView(textView, new LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density)));
    }
}
