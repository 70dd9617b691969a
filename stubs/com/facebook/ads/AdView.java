// Stand-in for the Facebook Audience Network SDK's AdView (outside code): a banner shown as a
// FrameLayout holding a TextView with the ad's title; a click on it reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final TextView textView;
    private AdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // a height of the ad size, the width of the parent
        addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdListener l = listener;
                if (loaded && l != null) {
                    l.onAdClicked(AdView.this);
                }
            }
        });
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
                // The banner shows only this text, unlike the Audience Network SDK, which renders
                // the served creative.
                textView.setText("Ad " + placementId);
                loaded = true;
            }
        });
    }

    // stops answering loads; a banner already shown stays and still reports its clicks
    @Override
    public void destroy() {
        destroyed = true;
    }
}
