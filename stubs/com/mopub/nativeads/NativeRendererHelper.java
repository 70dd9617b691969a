// Stand-in for MoPub's NativeRendererHelper (outside code): fills the views of a native ad; every
// view may be null (the layout lacks it), and then it is left out.
package com.mopub.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

public final class NativeRendererHelper {
    private NativeRendererHelper() {
    }

    public static void addTextView(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    /**
     * Shows the icon, or hides the view when there is none. The stand-in's ads have no privacy
     * page, so the click-through URL is not used.
     */
    public static void addPrivacyInformationIcon(ImageView imageView, String imageUrl,
            String clickThroughUrl) {
        if (imageView == null) {
            return;
        }
        if (imageUrl == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        NativeImageHelper.loadImageView(imageUrl, imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    /** Puts each extra value on the view whose id the binder gives for its name. */
    public static void updateExtras(View mainView, Map<String, Integer> extraIds,
            Map<String, Object> extras) {
        if (mainView == null || extraIds == null || extras == null) {
            return;
        }
        for (Map.Entry<String, Integer> entry : extraIds.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            View view = mainView.findViewById(entry.getValue());
            Object value = extras.get(entry.getKey());
            if (!(value instanceof String)) {
                continue;
            }
            if (view instanceof ImageView) {
                NativeImageHelper.loadImageView((String) value, (ImageView) view);
            } else if (view instanceof TextView) {
                ((TextView) view).setText((String) value);
            }
        }
    }
}
