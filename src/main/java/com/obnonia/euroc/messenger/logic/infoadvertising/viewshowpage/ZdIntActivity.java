/*
 * Shows a renderer's view full screen. setAdView stores the renderer in a static field, and start
 * opens this activity, which builds the view in onCreate. setAdView must therefore be called
 * before start.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.viewshowpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.ViewAdRenderer;

/**
 * Shows the ad view of the renderer that was set last, full screen.
 */
public class ZdIntActivity extends Activity {
    /**
     * One renderer for the whole process. Each onCreate builds a new view from whatever the field
     * holds at that moment.
     */
    private static ViewAdRenderer adView;

    public static void setAdView(ViewAdRenderer renderer) {
        adView = renderer;
    }

    /**
     * Starts this screen from the context that renders the ad.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZdIntActivity.class);
        // Needed because start may be called from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a renderer there is nothing to show, so the screen closes at once.
        if (adView == null) {
            finish();
            return;
        }
        setContentView(adView.createView());
    }
}
