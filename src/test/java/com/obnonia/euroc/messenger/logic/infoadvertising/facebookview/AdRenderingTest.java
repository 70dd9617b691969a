/*
 * Renders ads of each network into views and checks what appears. configure stores one ad config
 * per position, load fetches the best ad for a position through a fresh AdManager, and texts
 * flattens a view tree into its TextView texts so assertions can look for the stub's "Ad <id>"
 * titles. The tests cover cross-fading banners and natives into one container, interstitials
 * handed to their network, a full-screen native, layout options from the configuration, and image
 * loading.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.facebookview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdRenderer;
import com.obnonia.euroc.messenger.logic.infoadvertising.viewshowpage.ZdIntActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.obnonia.euroc.messenger.AdTestSupport.await;
import static com.obnonia.euroc.messenger.AdTestSupport.keepConfig;
import static com.obnonia.euroc.messenger.AdTestSupport.resetNetworks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdRenderingTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // Stubs keep their shows lists across tests; clearing them lets each test read index 0 as
        // its own show.
        resetNetworks();
        // A set-up activity hosts a FrameLayout as its content, so ads are added into an attached
        // view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    // keeps a configuration with one ad config for each position: {position, adId, adType, adStyle}
    private static void configure(String extra, Object[]... ads) {
        StringBuilder positions = new StringBuilder();
        for (Object[] ad : ads) {
            // Each row becomes "pos": [{"adId": "id", "adType": t, "adStyle": s}], and rows are
            // joined by ", ". For {40, "x", 2, 3} that gives "40": [{"adId": "x", "adType": 2,
            // "adStyle": 3}]. extra is appended after the closing brace of positions, so it must
            // start with a comma.
            positions.append(positions.length() > 0 ? ", " : "").append('"').append(ad[0]).append("\": [{\"adId\": \"")
                    .append(ad[1]).append("\", \"adType\": ").append(ad[2]).append(", \"adStyle\": ").append(ad[3]).append("}]");
        }
        keepConfig("{\"positions\": {" + positions + "}" + extra + "}");
    }

    /**
     * Uses a new AdManager on each call. await fails the test if nothing is ready within about 3
     * s, so a returning call never gives null.
     */
    private static AdItem load(final int position) throws Exception {
        final AdManager manager = new AdManager();
        manager.loadAds(position);
        await(() -> manager.getBestAd(position) != null);
        return manager.getBestAd(position);
    }

    // the texts that the view shows, a line each
    private static String texts(View view) {
        // Depth-first: a TextView contributes its text plus a newline, then each child of a
        // ViewGroup follows in order; any other view contributes nothing. The newline lets callers
        // match whole titles such as "Ad x\n".
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void everyNetworkRendersItsAdIntoTheContainerOverThePreviousOne() throws Exception {
        // The same rows drive both configure and the loop, so each position loads exactly the id
        // listed with it.
        Object[][] ads = {{1, "rn-fb-banner", 2, 1}, {40, "rn-fb-native", 2, 3}, {23, "rn-gg-banner", 11, 2},
                {12, "rn-gg-express", 3, 3}, {46, "rn-mp-native", 14, 3}, {11, "rn-an-native", 15, 3}};
        configure("", ads);
        for (Object[] ad : ads) {
            // crossFadeInto adds the new ad view above what the container holds. The last child is
            // therefore the newest, and each iteration checks the ad it just added.
            load((Integer) ad[0]).crossFadeInto((Integer) ad[0], container);
            View newest = container.getChildAt(container.getChildCount() - 1);
            assertTrue(ad[1] + " shown", texts(newest).contains("Ad " + ad[1] + "\n"));
        }
        // the MoPub ad shows its privacy icon
        View privacy = container.findViewById(R.id.iv_privacy_icon);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertNotNull(((ImageView) privacy).getDrawable());
        // the cross-fades end with only the newest ad left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, container.getChildCount());
        assertTrue(texts(container).contains("Ad rn-an-native\n"));
    }

    @Test
    public void interstitialsShowThroughTheirNetwork() throws Exception {
        configure("", new Object[]{26, "rn-fb-int", 2, 4}, new Object[]{47, "rn-gg-int", 3, 4},
                new Object[]{24, "rn-mp-int", 14, 4}, new Object[]{25, "rn-an-int", 15, 4});
        // renderAsData returns null for an interstitial, because the ad goes to its network's show
        // call rather than into a view; each stub records that call in its shows list.
        for (int position : new int[]{26, 47, 24, 25}) {
            assertNull(load(position).renderAsData(position, activity));
        }
        assertEquals("rn-fb-int", com.facebook.ads.StubNetwork.shows.get(0));
        assertEquals("rn-gg-int", com.google.android.gms.ads.StubNetwork.shows.get(0));
        assertEquals("rn-mp-int", com.mopub.common.StubNetwork.shows.get(0));
        assertEquals("rn-an-int", com.appnext.core.StubNetwork.shows.get(0));
    }

    @Test
    public void facebookNativeAdAtPosition7ShowsFullScreen() throws Exception {
        // adType 8 with adStyle 3 at position 7 is the case expected to start ZdIntActivity
        // instead of returning a view.
        configure("", new Object[]{7, "rn-full", 8, 3});
        load(7).renderAsData(7, activity);
        // The activity is built from the started intent, so ZdIntActivity receives the same extras
        // the renderer put there.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZdIntActivity.class.getName(), started.getComponent().getClassName());
        ZdIntActivity screen = Robolectric.buildActivity(ZdIntActivity.class, started).setup().get();
        String shown = texts(screen.findViewById(android.R.id.content));
        // The full-screen page shows both the stub ad's title and its "From <id>" line.
        assertTrue(shown.contains("Ad rn-full\n") && shown.contains("From rn-full\n"));
    }

    @Test
    public void nativeLayoutsFollowTheConfigurationAndKeepTheirFirstAd() throws Exception {
        // noImagePositions holds position 11, and intervals maps position 11 to 3. Position 40 is
        // configured only to supply a second ad.
        configure(", \"noImagePositions\": [11], \"intervals\": {\"11\": 3}",
                new Object[]{11, "rn-no-image", 2, 3}, new Object[]{40, "rn-other", 2, 3});
        AdItem first = load(11);
        AdItem second = load(40);
        // The renderer is made from the first ad for position 11, so that position's configuration
        // picks the layout that inflateView builds.
        AdRenderer renderer = first.createRendererFor(activity, 11);
        View view = renderer.inflateView(container);
        // Per the two findViewById checks, position 11 being listed without images gives a layout
        // that has body_frame but no layout_fb_image.
        renderer.bindView(first.getData());
        assertNotNull(view.findViewById(R.id.body_frame));
        assertNull(view.findViewById(R.id.layout_fb_image));
        // bound again with another ad, the renderer keeps the first
        renderer.bindView(second.getData());
        assertEquals("Ad rn-no-image", ((TextView) view.findViewById(R.id.nativeAdTitle)).getText().toString());

        // interval 3: only the call to action is clickable
        view.findViewById(R.id.nativeAdMedia).performClick();
        assertEquals(0, AppSettings.getClickCount(11, 2));
        view.findViewById(R.id.nativeAdCallToAction).performClick();
        assertEquals(1, AppSettings.getClickCount(11, 2));
    }

    @Test
    public void facebookNativeAdLoadsItsImagesThroughTheImageDownloader() throws Exception {
        configure("", new Object[]{40, "rn-images", 2, 3}, new Object[]{23, "rn-plain", 11, 2});
        AdItem ad = load(40);
        final List<Bitmap> loaded = new ArrayList<>();
        AdItem.BitmapCallback callback = new AdItem.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                loaded.add(bitmap);
            }
        };
        // The first calls return null and deliver their bitmaps later through the callback; the
        // await expects exactly two deliveries, one per call.
        assertNull(ad.loadDefaultCover(callback));
        assertNull(ad.loadLauncherIcon(callback));
        await(() -> loaded.size() == 2);
        // now kept: answered at once
        assertNotNull(ad.loadDefaultCover(callback));
        assertNotNull(ad.loadLauncherIcon(callback));
        // an ad of another network answers with the app's own images
        AdItem plain = load(23);
        assertNotNull(plain.loadDefaultCover(callback));
        assertNotNull(plain.loadLauncherIcon(callback));
    }
}
