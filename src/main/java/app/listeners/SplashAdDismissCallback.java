/*
 * Full-screen callback for the splash interstitial. On dismissal or a failed show, it turns the
 * app-open manager's showOnStart back on and moves the splash to its next screen.
 * SplashAdLoadCallback attaches it after showing the ad.
 */
package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.SplashScreenActivityKt;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

import v3.AdError;
import v3.FullScreenContentCallback;

public final class SplashAdDismissCallback extends FullScreenContentCallback {
    public final SplashScreenActivityKt splash;

    public SplashAdDismissCallback(SplashScreenActivityKt splash) {
        this.splash = splash;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "Ad was dismissed.");
        // The shared app-open manager may be null, in which case only the navigation runs.
        if (CustomAppUtils.appOpenManager != null) {
            CustomAppUtils.appOpenManager.showOnStart = true;
        }
        splash.navigateToNextScreen();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show clears interstitialAd, then restores showOnStart and leaves the splash as
        // a dismissal does.
        Log.d("TAG", "Ad failed to show.");
        splash.interstitialAd = null;
        if (CustomAppUtils.appOpenManager != null) {
            CustomAppUtils.appOpenManager.showOnStart = true;
        }
        splash.navigateToNextScreen();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }
}
