/*
 * Runs the app's start as one test that prints rather than asserts. The first intent comes from
 * the -Dactivity property or the package's launch intent. Each screen is built and resumed, the
 * main looper is advanced, and the screen's visible texts and latest toast are printed. The loop
 * then follows the next activity that screen started. start drives this loop and print walks each
 * window's view tree. The walk ends after five screens, at a screen that starts nothing, or at an
 * intent that names no class.
 */
package com.alsaria.livewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README): the Application from the manifest, then the
 * launcher activity (or -Dactivity=CLASS), following each screen it opens, with the main looper
 * run past the splash's timers. Prints each screen's visible texts and any toast.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Creates and attaches the androidx process-lifecycle provider before the first activity
        // is built.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // An empty property means the manifest's launcher. A name with a dot is taken as a full
        // class name, and a bare one such as HomeActivity becomes
        // com.alsaria.livewallpaper.activities.HomeActivity.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.contains(".") ? name : "com.alsaria.livewallpaper.activities." + name);
        // A null launch intent skips the loop entirely. The cap of five bounds the walk even if
        // screens keep starting new ones.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            // asSubclass throws if the named class is not an Activity, which fails the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Fifty 100 ms steps advance the simulated clock by 5 s, so tasks the screen posts
            // with delays up to that run before printing.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Takes the earliest activity this screen started that has not been taken yet; any
            // later ones are ignored.
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, such as a chooser or a link, names no class to build, so it is
            // printed and the walk stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("opens: " + intent);
                intent = null;
            }
        }
    }

    /**
     * isShown is false when this view or any ancestor is not visible, so hidden subtrees are
     * skipped whole. Buttons are TextViews too, so their labels print, in depth-first order.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
