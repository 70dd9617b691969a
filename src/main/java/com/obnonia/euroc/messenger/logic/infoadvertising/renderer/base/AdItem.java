/*
 * Base class for a loaded ad. It holds the slot config, the ad object returned by the SDK (data),
 * the display position and expiry times, and subclasses supply the matching AdRenderer through
 * newRenderer. There are two display paths. crossFadeInto inflates and binds a view, adds it to a
 * container and fades out the previous child. renderAsData binds with no container and returns
 * whatever bindView gives back. Both go through createRendererFor, which stores the position
 * before the renderer is built, because renderers read item.getPosition() while inflating and
 * binding.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.StringLookup;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

import java.lang.ref.WeakReference;
import java.util.Comparator;

/**
 * A base ad item holding the data of an ad.
 */
public abstract class AdItem {

    /**
     * Sorts by ascending expire time, so the item that expires first comes first. Items without an
     * expiry (0) sort ahead of all items with a positive expiry.
     */
    public static final Comparator<AdItem> EXPIRE_ORDER = new Comparator<AdItem>() {

        public int compare(AdItem o1, AdItem o2) {
            if (o1.getExpireTime() == o2.getExpireTime()) {
                return 0;
            }
            return (o1.getExpireTime() > o2.getExpireTime()) ? 1 : -1;
        }
    };
    protected long createTime;
    protected long expireTime;
    protected AdConfig config;
    protected Object data;
    protected int position;
    /**
     * Weak references let the bitmaps be garbage collected. loadCachedBitmap then finds them
     * cleared and returns null.
     */
    protected WeakReference<Bitmap> coverImageRef;
    protected WeakReference<Bitmap> iconImageRef;

    public AdItem(AdConfig config) {
        this.config = config;
    }

    /**
     * An expire time of 0, which is also the default, means the item never expires.
     */
    public boolean hasNoExpiry() {
        return expireTime == 0;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AdConfig getConfig() {
        return config;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * The data is the original ad data.
     */
    public Object getData() {
        return data;
    }

    /**
     * get the ad view renderer.
     */
    public AdRenderer createRendererFor(Context context, int position) {
        // The position must be set before the renderer exists, because the renderer reads it
        // through item.getPosition().
        setPosition(position);

        return newRenderer(context);
    }

    public boolean isAutoRefresh() {
        return false;
    }

    /**
     * get the ad view and cross-fade it in over the old ad view, which is removed afterwards.
     */
    public View crossFadeInto(int position, ViewGroup container) {

        // Passes the container's context. Renderers may still switch to the container's Activity
        // context inside inflateView.
        AdRenderer renderer = createRendererFor(container.getContext(), position);
        renderer.inflateView(container);
        final View view = renderer.bindView(data);

        if (view != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // addView appends the new view as the last child, so it is drawn above the previous ad
            // during the fade.
            container.addView(view, lp);

            // The previous ad is the second-to-last child. With a single child there is nothing to
            // fade, and the new view shows at once.
            int count = container.getChildCount();
            if (count > 1) {
                final View previous = container.getChildAt(count - 2);
                if (previous != view) {
                    // Over 1000 ms the old view's alpha goes from 1 to 0 while the new view's goes
                    // from 0 to 1, because each frame sets the two alphas to sum to 1.
                    final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = ((Float) animation.getAnimatedValue()).floatValue();
                            previous.setAlpha(1.0f - value);
                            view.setAlpha(value);
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // When the fade ends, every child except the last one added is
                            // removed. If two fades overlap, only the newest view is left.
                            int count = container.getChildCount();
                            while(count > 1) {
                                container.removeViewAt(0);
                                count = container.getChildCount();
                            }
                        }
                    });
                    animator.setDuration(1000);
                    animator.start();
                }

            }
        }

        // Returns the container, not the new ad view. The container is returned even when bindView
        // returned null and nothing was added.
        return container;
    }

    protected abstract AdRenderer newRenderer(Context context);

    public void recycle() {

    }

    public String getName() {
        return StringLookup.decode("");
    }

    public String getSummary() {
        return StringLookup.decode("");
    }

    /**
     * The callback fires synchronously only when the cached bitmap is still alive. Otherwise the
     * method returns null without calling back, and the caller must load the bitmap some other
     * way.
     */
    protected Bitmap loadCachedBitmap(WeakReference<Bitmap> ref, BitmapCallback callback) {
        Bitmap result = null;
        if (ref != null) {
            result = ref.get();
            if (result != null) {
                callback.onBitmapLoaded(result);
            }
        }

        return result;
    }

    /**
     * The callback is not used. The launcher icon is decoded again on every call and returned
     * directly.
     */
    public Bitmap loadLauncherIcon(BitmapCallback callback) {
        return BitmapFactory.decodeResource(AppContext.getInstance().getContext().getResources(),
                R.mipmap.ic_launcher);
    }

    public Bitmap loadDefaultCover(BitmapCallback callback) {
        return BitmapFactory.decodeResource(AppContext.getInstance().getContext().getResources(),
                R.drawable.ic_main);
    }

    /**
     * return the ad item data as an standard data.
     */
    public Object renderAsData(int position, Context context) {
        AdRenderer renderer = createRendererFor(context, position);
        // Inflates with a null container, so the view gets no parent and renderers keep their
        // constructor context.
        renderer.inflateView(null);
        return renderer.bindView(data);
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
