/*
 * Robolectric tests of the application's app-open ad manager, held in CustomAppUtils, and of the
 * block screen. The manager loads an x3.AppOpenAd, which fills only after
 * x3.AppOpenAd.fillNextLoadsForTest(true), keeps it with its load time, and on a start either
 * shows it or loads a new one. A shown ad holds the splash until its dismissal, after which the
 * splash goes on to the privacy policy. The fill switch is static and is reset after each test.
 */
package com.alsaria.livewallpaper.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.activities.PrivacyPolicyActivity;
import com.alsaria.livewallpaper.activities.SplashScreenActivityKt;
import com.alsaria.livewallpaper.pushNotification.BlockAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App-open ads and the block screen. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        x3.AppOpenAd.fillNextLoadsForTest(false);
    }

    private void idle() {
        // 100 ms of main-looper time lets a load answer posted to the looper arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns the shared manager after one filled load; the assert makes sure an ad is held before
     * a test goes on.
     */
    private AppOpenManager managerWithHeldAd() {
        AppOpenManager manager = CustomAppUtils.appOpenManager;
        x3.AppOpenAd.fillNextLoadsForTest(true);
        manager.loadAd();
        idle();
        assertNotNull(manager.appOpenAd);
        return manager;
    }

    @Test
    public void heldAdShowsOnAppStartAndItsDismissalLetsTheSplashGoOn() {
        // Initialises ProcessLifecycleOwner so the splash's start counts as the app coming to the
        // foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppOpenManager manager = managerWithHeldAd();
        x3.AppOpenAd held = manager.appOpenAd;
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        SplashScreenActivityKt splash = Robolectric.buildActivity(SplashScreenActivityKt.class).setup().get();
        // A full-screen callback set on the held ad shows it was shown at start.
        assertNotNull(held.callback);
        assertSame(splash, manager.currentActivity);
        // After the dismissal the splash finishes and opens the privacy policy, the showing flag
        // is cleared and a new ad replaces the shown one.
        idle();
        assertTrue(splash.isFinishing());
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppOpenManager.isShowingAd);
        assertNotSame(held, manager.appOpenAd);
        // A later start must not start anything again from the finished splash.
        manager.onStart();
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartWithAHeldAdNotShownAtStartGoesOn() {
        AppOpenManager manager = managerWithHeldAd();
        manager.showOnStart = false;
        SplashScreenActivityKt splash = Robolectric.buildActivity(SplashScreenActivityKt.class).setup().get();
        // With show-on-start off the splash does not wait for the ad and finishes within four
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noUsableAdMeansALoadAndNothingShown() {
        AppOpenManager manager = managerWithHeldAd();
        x3.AppOpenAd stale = manager.appOpenAd;
        // A load time four hours back makes the held ad count as too old, so a start loads a new
        // one instead of showing it.
        manager.loadTime -= 4 * 3600000;
        manager.onStart();
        idle();
        assertNull(stale.callback);
        assertNotSame(stale, manager.appOpenAd);
        // With no ad held and show-on-start off, a start neither shows nor loads: the fill switch
        // is still on, yet appOpenAd stays null.
        manager.appOpenAd = null;
        manager.showOnStart = false;
        manager.onStart();
        idle();
        assertNull(manager.appOpenAd);
    }

    @Test
    public void blockScreenButtonOpensItsUrl() {
        // The block screen takes its target address from the "url" extra.
        Intent intent = new Intent(context, BlockAppActivity.class).putExtra("url", "https://example.org/new-app");
        BlockAppActivity block = Robolectric.buildActivity(BlockAppActivity.class, intent).setup().get();
        block.findViewById(R.id.btnBlockOpen).performClick();
        // The button starts an ACTION_VIEW intent for that address.
        Intent view = shadowOf(block).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/new-app", view.getDataString());
    }
}
