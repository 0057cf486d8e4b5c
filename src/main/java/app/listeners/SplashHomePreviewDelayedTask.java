/*
 * Delayed Runnable shared by three screens. A type code fixed by the chosen constructor decides
 * how run casts and uses the stored target. The code and target are final, so each task acts only
 * on the screen it was built with.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.SplashScreenActivityKt;
import com.alsaria.livewallpaper.canvasviews.textonimage.AnimateTextOnImagePreview;
import com.alsaria.livewallpaper.fragments.HomeFragment;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

/**
 * Delayed task. Type 0: the splash goes on once no interstitial is showing. Type 1: the home
 * screen hides its ad notice and shows the loaded interstitial. Type 2: the preview takes taps
 * again.
 */
public final class SplashHomePreviewDelayedTask implements Runnable {
    public final int type;
    public final Object target;

    public SplashHomePreviewDelayedTask(SplashScreenActivityKt splash) {
        this.type = 0;
        this.target = splash;
    }

    public SplashHomePreviewDelayedTask(HomeFragment homeFragment) {
        this.type = 1;
        this.target = homeFragment;
    }

    public SplashHomePreviewDelayedTask(AnimateTextOnImagePreview preview) {
        this.type = 2;
        this.target = preview;
    }

    @Override
    public final void run() {
        // Any type other than 0 or 1 reaches the preview branch; the constructors only ever set 0,
        // 1 or 2.
        switch (this.type) {
            case 0:
                SplashScreenActivityKt splash = (SplashScreenActivityKt) this.target;
                // If an interstitial went up during the delay, this task does nothing, so the
                // splash does not move on beneath the ad.
                if (!splash.adShown && !splash.destroyed) {
                    splash.navigateToNextScreen();
                }
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.showingAdText.setVisibility(View.GONE);
                // getActivity is null once the fragment is detached; the ad is then skipped, since
                // show needs the host activity.
                if (homeFragment.interstitialAd != null && homeFragment.getActivity() != null) {
                    // As in the other branches, showOnStart changes only when an interstitial is
                    // really shown.
                    if (CustomAppUtils.appOpenManager != null) {
                        CustomAppUtils.appOpenManager.showOnStart = false;
                    }
                    homeFragment.interstitialAd.show(homeFragment.getActivity());
                }
                return;
            // Type 2 only re-enables tap handling on the preview; nothing else is touched.
            default:
                ((AnimateTextOnImagePreview) this.target).setClicked(true);
        }
    }
}
