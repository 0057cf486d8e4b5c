/*
 * Checks the home screen through Robolectric: HomeActivity's first-start setup, its drawer items,
 * the enable-wallpaper switch and the picker result, the back-button exit rule, and the entries of
 * its HomeFragment with and without a loaded ad. Each test builds a fresh activity with home(),
 * which also runs 100 ms of main-looper work, and then reads the activity's and fragment's fields
 * directly. The static ad fill switch is on only in tests that set it, and noFill turns it off
 * after each one.
 */
package com.alsaria.livewallpaper.activities;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;


import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.fragments.HomeFragment;
import com.alsaria.livewallpaper.service.AnimateTextWallpaperService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen and its fragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so the static switch is off again whatever the test set.
     */
    @After
    public void noFill() {
        e4.InterstitialAd.fillNextLoadsForTest(false);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(100);
        return home;
    }

    /**
     * Selects a drawer item directly and returns the class of the activity it started, or the
     * action of an implicit intent; shareApp, for example, yields ACTION_CHOOSER. The item must
     * start something, or next is null and this throws.
     */
    private String opened(HomeActivity home, int item) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(item));
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void firstStartCopiesDefaultWallpaperAndDrawerOpensScreens() {
        HomeActivity home = home();
        // First start wrote the copied default wallpaper's path here, and that file must exist and
        // be non-empty.
        String path = context.getSharedPreferences("prefWallpaperSettings", Context.MODE_PRIVATE).getString("prefWallpaperPath", null);
        assertEquals(home.wallpaperFile.getAbsolutePath(), path);
        assertTrue(new File(path).length() > 0);
        assertEquals("Enable Wallpaper", home.menuItem.getTitle().toString());
        assertEquals(LedActivity.class.getName(), opened(home, R.id.ledFragment));
        assertEquals(LiveWallpaperCollectionActivity.class.getName(), opened(home, R.id.liveWallpaperFragment));
        assertEquals(IntroScreenActivity.class.getName(), opened(home, R.id.help));
        assertEquals(Intent.ACTION_CHOOSER, opened(home, R.id.shareApp));
    }

    @Test
    public void tickingTheSwitchOpensThePickerPresetToTheService() {
        HomeActivity home = home();
        // Ticking only launches the system picker; the switch's final state waits for the picker's
        // result.
        home.switchEnableWallpaper.setChecked(true);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        ComponentName service = picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(AnimateTextWallpaperService.class.getName(), service.getClassName());
        // Delivers a cancelled result as if the picker were dismissed, which must untick the
        // switch and leave the title at Enable.
        shadowOf(home).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(home.switchEnableWallpaper.isChecked());
        assertEquals("Enable Wallpaper", home.menuItem.getTitle().toString());
    }

    @Test
    public void untickingClearsThisAppsWallpaper() throws Exception {
        // setWallpaperComponent requires this permission. With this app's service set as the live
        // wallpaper, the screen starts with the switch ticked and the Disable title.
        shadowOf(context).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager manager = WallpaperManager.getInstance(context);
        manager.setWallpaperComponent(new ComponentName(context, AnimateTextWallpaperService.class));
        HomeActivity home = home();
        assertTrue(home.switchEnableWallpaper.isChecked());
        assertEquals("Disable Wallpaper", home.menuItem.getTitle().toString());
        home.switchEnableWallpaper.setChecked(false);
        assertEquals("Enable Wallpaper", home.menuItem.getTitle().toString());
    }

    @Test
    public void tickingWithNoPickerToasts() {
        HomeActivity home = home();
        // From here startActivity throws when nothing resolves the intent. No activity is
        // registered for the picker, so the tick takes the error path and toasts.
        shadowOf(context).checkActivities(true);
        home.switchEnableWallpaper.setChecked(true);
        assertEquals("error opening live wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesDrawerThenNeedsTwoPressesWithinTwoSeconds() {
        HomeActivity home = home();
        // Opened without animation so the drawer is open at once; the first back then only closes
        // it, with no toast and no exit flag.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse(home.backPressedOnce);
        assertNull(ShadowToast.getLatestToast());
        home.drawerLayout.closeDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertEquals("Tap BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the flag is cleared and the next press counts
        // as the first again; only the second of the following pair finishes.
        idle(2100);
        assertFalse(home.backPressedOnce);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * The nav host's child fragments hold the current destination, and at start the first of them
     * is the HomeFragment.
     */
    private HomeFragment fragment(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    /**
     * With fill off no ad loads, so each entry starts its screen at the click. The home card opens
     * WallpaperSettingsActivity, while the drawer item opens the collection.
     */
    @Test
    public void entriesOpenAtOnceWithoutAnAd() {
        HomeActivity home = home();
        HomeFragment fragment = fragment(home);
        fragment.homeLedLayout.performClick();
        assertEquals(LedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        fragment.liveWallpaperLayout.performClick();
        assertEquals(WallpaperSettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryWithALoadedAdOpensAfterTheAd() {
        // Set before the activity is built, so the fragment's load during setup finds an ad.
        e4.InterstitialAd.fillNextLoadsForTest(true);
        HomeActivity home = home();
        HomeFragment fragment = fragment(home);
        assertTrue(fragment.interstitialAd != null);
        fragment.homeLedLayout.performClick();
        assertEquals(View.VISIBLE, fragment.showingAdText.getVisibility());
        // While the ad text shows, nothing has started. The 1000 ms idle lets the ad show and
        // close, after which the pending LED open runs and its flag clears.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle(1000);
        assertEquals(View.GONE, fragment.showingAdText.getVisibility());
        assertFalse(fragment.openLedOnAdClose);
        assertEquals(LedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
