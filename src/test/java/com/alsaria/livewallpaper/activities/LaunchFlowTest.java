/*
 * Checks the launch flow: the splash screen's store check, network wait, ad handling and choice of
 * next screen, then the consent screen and the intro screen. Flags stored in default shared
 * preferences decide the route: with no flags it leads to the privacy policy, with
 * is_privacy_shown to the intro, and with both flags to home. fromStore and flag set that state
 * before a splash is built, and splashEndsOn runs one splash to its end and returns what it
 * started. The static ad fill switch is reset after each test.
 */
package com.alsaria.livewallpaper.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;



import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

import app.listeners.SplashAdLoadCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, consent and intro. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Turns the static fill switch back off after each test, so only tests that set it see loaded
     * ads.
     */
    @After
    public void noFill() {
        e4.InterstitialAd.fillNextLoadsForTest(false);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Records the Play Store package as installer; without this the splash toasts and finishes
     * having started nothing.
     */
    private void fromStore() {
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
    }

    /**
     * commit writes synchronously, so a splash built next reads the flag.
     */
    private void flag(String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, true).commit();
    }

    /**
     * Each call builds a new splash, which must have finished within 3500 ms, a span that covers
     * its two-second offline wait and the ad path. Returns null when the splash started nothing.
     */
    private Intent splashEndsOn() {
        SplashScreenActivityKt splash = Robolectric.buildActivity(SplashScreenActivityKt.class).setup().get();
        idle(3500);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashNotFromStoreToastsAndFinishes() {
        assertNull(splashEndsOn());
        assertEquals("Apk not installed from Google Play Store", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds three splashes in turn, adding one flag before each later one, to walk the route from
     * privacy to intro to home. The intro gets the splash extra that the intro tests below use to
     * tell a launch from a help visit.
     */
    @Test
    public void splashFromStoreOpensScreenByStoredFlags() {
        fromStore();
        assertEquals(PrivacyPolicyActivity.class.getName(), splashEndsOn().getComponent().getClassName());
        flag("is_privacy_shown");
        Intent intro = splashEndsOn();
        assertEquals(IntroScreenActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("splash", intro.getStringExtra("splash"));
        flag("is_demo_shown");
        assertEquals(HomeActivity.class.getName(), splashEndsOn().getComponent().getClassName());
    }

    @Test
    public void splashOfflineWaitsTwoSecondsThenChecks() {
        fromStore();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash waits before deciding, so at 1900 ms it is still
        // running and by 2100 ms it has finished.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreenActivityKt splash = Robolectric.buildActivity(SplashScreenActivityKt.class).setup().get();
        idle(1900);
        assertFalse(splash.isFinishing());
        idle(200);
        assertTrue(splash.isFinishing());
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsLoadedInterstitialThenGoesOnWhenDismissed() {
        fromStore();
        // With a loaded ad the splash shows it, finishes once it is dismissed, and sets the
        // app-open manager's showOnStart.
        e4.InterstitialAd.fillNextLoadsForTest(true);
        SplashScreenActivityKt splash = Robolectric.buildActivity(SplashScreenActivityKt.class).setup().get();
        idle(3500);
        assertTrue(splash.adShown);
        assertTrue(splash.isFinishing());
        assertTrue(CustomAppUtils.appOpenManager.showOnStart);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashGoesOnWhenTheInterstitialFailsToShow() {
        fromStore();
        SplashScreenActivityKt splash = Robolectric.buildActivity(SplashScreenActivityKt.class).setup().get();
        // Overrides show to report a show failure through the ad's callback field. The report is
        // posted to the main looper, so it arrives later, as an asynchronous callback would.
        e4.InterstitialAd failing = new e4.InterstitialAd() {
            @Override
            public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new v3.AdError(0, "Not shown.")));
            }
        };
        // Hands the failing ad straight to the splash's load callback, bypassing the fill switch;
        // the splash must still finish and go on.
        new SplashAdLoadCallback(splash).onAdLoaded(failing);
        idle(3500);
        assertTrue(splash.isFinishing());
        assertTrue(CustomAppUtils.appOpenManager.showOnStart);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentNeedsTheTickThenStoresAndOpensIntro() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Without the tick, start only toasts and opens nothing.
        privacy.findViewById(R.id.tv_privacy_start).performClick();
        assertEquals("Please accept privacy policy, terms and conditions to proceed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(privacy).getNextStartedActivity());
        ((CheckBox) privacy.findViewById(R.id.cb_privacy)).setChecked(true);
        // Ticking enables the start button and turns its text white.
        assertTrue(privacy.startButton.isEnabled());
        assertEquals(context.getColor(R.color.colorWhite), privacy.startButton.getCurrentTextColor());
        privacy.findViewById(R.id.tv_privacy_start).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_privacy_shown", false));
        Intent intro = shadowOf(privacy).getNextStartedActivity();
        assertEquals(IntroScreenActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("splash", intro.getStringExtra("splash"));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void consentLinkOpensBrowser() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        privacy.findViewById(R.id.tv_privacy_link).performClick();
        Intent view = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link opens a browser view intent; only the URL's ending is checked.
        assertTrue(view.getDataString().endsWith("privacy-policy.html"));
    }

    @Test
    public void introFromSplashStoresFlagAndOpensHome() {
        // The splash extra marks the intro as part of first launch: done stores is_demo_shown,
        // opens home and finishes.
        Intent intent = new Intent(context, IntroScreenActivity.class).putExtra("splash", "splash");
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class, intent).setup().get();
        intro.findViewById(R.id.tvIntroDone).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_demo_shown", false));
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introFromHelpClosesAfterTheLoadedAd() {
        e4.InterstitialAd.fillNextLoadsForTest(true);
        // Built with no splash extra, as when opened from help; the 100 ms idle lets the fill-on
        // ad load.
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        idle(100);
        intro.findViewById(R.id.tvIntroDone).performClick();
        // With an ad loaded, done only records the request. The 1000 ms idle lets the ad run and
        // close, and then the intro finishes without opening home or storing the flag.
        assertTrue(intro.doneRequested);
        assertFalse(intro.isFinishing());
        idle(1000);
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_demo_shown", false));
    }
}
