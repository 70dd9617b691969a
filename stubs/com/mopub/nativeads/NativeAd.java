// Stand-in for MoPub's NativeAd (outside code): a loaded native ad, which builds and fills its view
// through the renderer registered with MoPubNative and reports impressions and clicks.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    private StaticNativeAd ad;
    private MoPubAdRenderer renderer;
    private MoPubNativeEventListener eventListener;

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    NativeAd(StaticNativeAd ad, MoPubAdRenderer renderer) {
        this.ad = ad;
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    public MoPubAdRenderer getMoPubAdRenderer() {
        return renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        checkNotDestroyed();
        return renderer.createAdView(context, parent);
    }

    /**
     * Makes the view clickable; a click on it, or on any of its children that take clicks of
     * their own (a button), is reported as onClick(view).
     */
    public void prepare(final View view) {
        checkNotDestroyed();
        View.OnClickListener onClick = clicked -> {
            if (eventListener != null) {
                eventListener.onClick(view);
            }
        };
        view.setOnClickListener(onClick);
        if (view instanceof ViewGroup) {
            setOnClickableChildren((ViewGroup) view, onClick);
        }
    }

    /** Fills the view with this ad through the renderer, then reports the impression. */
    public void renderAdView(View view) {
        checkNotDestroyed();
        renderer.renderAdView(view, ad);
        // Reports the impression at once, unlike MoPub, which waits until the prepared view has
        // been visible on screen.
        if (eventListener != null) {
            eventListener.onImpression(view);
        }
    }

    public void destroy() {
        ad = null;
        renderer = null;
        eventListener = null;
    }

    /**
     * Throws once destroyed, unlike MoPub's NativeAd, whose prepare simply returns after destroy.
     */
    private void checkNotDestroyed() {
        if (renderer == null) {
            throw new IllegalStateException("The native ad was destroyed");
        }
    }

    private static void setOnClickableChildren(ViewGroup group, View.OnClickListener onClick) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                child.setOnClickListener(onClick);
            }
            if (child instanceof ViewGroup) {
                setOnClickableChildren((ViewGroup) child, onClick);
            }
        }
    }
}
