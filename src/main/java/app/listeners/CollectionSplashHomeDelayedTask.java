/*
 * One Runnable class serves three screens. Each constructor fixes a type code and stores its
 * screen as an untyped target. run switches on that code and casts the target back. Both fields
 * are final, so a task always acts on the screen it was built with.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;
import com.alsaria.livewallpaper.activities.SplashScreenActivityKt;
import com.alsaria.livewallpaper.fragments.HomeFragment;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

/**
 * Delayed task. Type 0: the collection hides its ad notice and shows the loaded interstitial.
 * Type 1: the splash, offline, goes on to the next screen. Type 2: the home screen hides its ad
 * notice.
 */
public final class CollectionSplashHomeDelayedTask implements Runnable {
    public final int type;
    public final Object target;

    public CollectionSplashHomeDelayedTask(LiveWallpaperCollectionActivity collectionActivity) {
        this.type = 0;
        this.target = collectionActivity;
    }

    public CollectionSplashHomeDelayedTask(SplashScreenActivityKt splash) {
        this.type = 1;
        this.target = splash;
    }

    public CollectionSplashHomeDelayedTask(HomeFragment homeFragment) {
        this.type = 2;
        this.target = homeFragment;
    }

    @Override
    public final void run() {
        // Only the constructors set the type, so the default branch is always type 2; a new
        // constructor needs its own case above the default, or its target would be cast to
        // HomeFragment.
        switch (this.type) {
            case 0:
                LiveWallpaperCollectionActivity collectionActivity = (LiveWallpaperCollectionActivity) this.target;
                collectionActivity.showingAdText.setVisibility(View.GONE);
                // With no loaded interstitial the task only hides the notice.
                if (collectionActivity.interstitialAd != null) {
                    // showOnStart is turned off only on the path that actually shows an
                    // interstitial; with no ad loaded the flag is left as it was.
                    if (CustomAppUtils.appOpenManager != null) {
                        CustomAppUtils.appOpenManager.showOnStart = false;
                    }
                    collectionActivity.interstitialAd.show(collectionActivity.activity);
                }
                return;
            case 1:
                SplashScreenActivityKt splash = (SplashScreenActivityKt) this.target;
                // Stops navigation when the splash was destroyed while the task sat in the queue.
                if (!splash.destroyed) {
                    splash.navigateToNextScreen();
                }
                return;
            default:
                ((HomeFragment) this.target).showingAdText.setVisibility(View.GONE);
        }
    }
}
