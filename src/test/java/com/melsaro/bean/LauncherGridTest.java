/*
 * Checks MagicAppItemActivity's app grid under Robolectric. It installs three fake packages and
 * keeps a configuration that gives position 40 one ad. It then checks that the grid shows only
 * user apps in three columns, that the ad slot is filled, and that tapping a launchable app
 * launches it and closes the screen. A tap on an app with no launcher activity does not close it.
 * On destroy, position 40's ready listener must be cleared from the screens' shared AdManager, and
 * the back view must close a fresh screen.
 */
package com.melsaro.bean;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.pageactshow.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.obnonia.euroc.messenger.AdTestSupport.await;
import static com.obnonia.euroc.messenger.AdTestSupport.keepConfig;
import static com.obnonia.euroc.messenger.AdTestSupport.positions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherGridTest {

    /**
     * Registers a package with the shadow package manager. A system app gets FLAG_SYSTEM, and a
     * launchable one also gets a main activity with a MAIN/LAUNCHER filter, so launcher queries
     * find it.
     */
    private static void install(String packageName, String label, boolean system, boolean launchable) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        packages.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Reads the name text of each laid-out child, so only the rows the RecyclerView has bound are
     * seen.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * An unknown name gives index -1, for which getChildAt returns null.
     */
    private static View itemNamed(RecyclerView grid, String name) {
        return grid.getChildAt(names(grid).indexOf(name));
    }

    @Test
    public void gridListsUserAppsLaunchesTheTappedOneAndShowsItsAd() throws Exception {
        // Notes is a launchable user app, Widget is a user app with no launcher activity, and
        // System Tool is a launchable system app that the grid must leave out.
        install("org.example.notes", "Notes", false, true);
        install("org.example.widget", "Widget", false, false);
        install("org.example.system", "System Tool", true, true);
        // Position 40 gets exactly one ad entry, with the id "grid-ad", so the screen's slot has
        // an ad to show.
        keepConfig("{" + positions("\"40\": [{\"adId\": \"grid-ad\", \"adType\": 2, \"adStyle\": 3}]") + "}");

        ActivityController<MagicAppItemActivity> controller = Robolectric.buildActivity(MagicAppItemActivity.class).setup();
        MagicAppItemActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.item_install_app);
        // The grid is checked only once it has a laid-out row.
        await(() -> grid.getChildCount() > 0);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> shown = names(grid);
        assertTrue(shown.contains("Notes") && shown.contains("Widget"));
        assertFalse(shown.contains("System Tool"));
        // The row's icon must be set, not left empty.
        assertNotNull(((ImageView) itemNamed(grid, "Notes").findViewById(R.id.iv_app)).getDrawable());
        // position 40's ad is shown in the slot
        ViewGroup slot = activity.findViewById(R.id.ad_container);
        await(() -> slot.findViewById(R.id.nativeAdTitle) != null);
        // The title reads "Ad " followed by the id of the configuration entry.
        assertEquals("Ad grid-ad", ((TextView) slot.findViewById(R.id.nativeAdTitle)).getText().toString());

        // Tapping Widget, which has no launcher activity, must leave the screen open.
        itemNamed(grid, "Widget").performClick();
        assertFalse(activity.isFinishing());
        itemNamed(grid, "Notes").performClick();
        // The started intent targets the tapped package, and the screen finishes after the launch.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.notes", started.getComponent().getPackageName());
        assertTrue(activity.isFinishing());

        // the slot is stopped on destroy: the screens' AdManager no longer shows ads there
        controller.pause().stop().destroy();
        // Reflection reaches BaseActivity's private static AdManager and its adListeners array, to
        // see that no listener for 40 remains after destroy.
        Field screensManager = BaseActivity.class.getDeclaredField("adManager");
        screensManager.setAccessible(true);
        Field readyListeners = AdManager.class.getDeclaredField("adListeners");
        readyListeners.setAccessible(true);
        assertNull(((SparseArray<?>) readyListeners.get(screensManager.get(null))).get(40));

        // A fresh screen tests the back view on its own: a click on it finishes the screen.
        MagicAppItemActivity again = Robolectric.buildActivity(MagicAppItemActivity.class).setup().get();
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }
}
