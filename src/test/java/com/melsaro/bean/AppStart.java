/*
 * Runs the app end to end under Robolectric. The class set-up starts a PlatformServer with the
 * JSON of the stub config file. The test then resolves the launcher activity, starts it and drains
 * the main looper. Finally it prints the server's request log and the view tree of the first
 * screen. It asserts nothing; its printed output is the result.
 */
package com.melsaro.bean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import platform.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher does, under Robolectric, with the platform server's replacement
 * running, and prints what the first screen shows (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static PlatformServer server;

    // runs before Robolectric creates the application, so its start-up reaches the server
    @BeforeClass
    public static void startServer() throws Exception {
        // The path is relative to the working directory the test runs in.
        String config = new String(Files.readAllBytes(Paths.get("stubs/platform/config.json")), StandardCharsets.UTF_8);
        server = new PlatformServer(PlatformServer.DEFAULT_PORT, config, "US");
    }

    @AfterClass
    public static void stopServer() {
        // The server is stopped after the test, on success or failure.
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Waits 1.5 s so that threads started during the application's onCreate can reach the
        // server before the screen starts.
        Thread.sleep(1500);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // If no activity answers the launcher intent, MagicAppItemActivity is started instead.
        String name = found.isEmpty() ? MagicAppItemActivity.class.getName() : found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        // setup runs create, start, post-create, resume and visible, so the screen is fully laid
        // out before the tree is printed.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        // Twenty rounds of a 100 ms sleep followed by an idle give work from other threads about
        // two seconds to post back and run on the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Platform server requests: " + server.requests);
        System.out.println("First screen: " + name);
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Only ids whose top byte is 0x7f, the range of the app package's own resources, are
        // named; framework ids are skipped.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // For a list with an adapter, the item count is printed, because its children are only the
        // rows that have been laid out.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line += " (" + ((RecyclerView) view).getAdapter().getItemCount() + " apps)";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth indents two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
