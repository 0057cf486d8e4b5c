/*
 * Loads the splash interstitial and shows it as soon as it arrives. A failed load only clears
 * adShown, and a load that arrives after the splash is destroyed is dropped. A shown ad gets a
 * SplashAdDismissCallback, which moves the splash on.
 */
package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.SplashScreenActivityKt;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

import e4.InterstitialAd;
import e4.InterstitialAdLoadCallback;
import v3.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashScreenActivityKt splash;

    public SplashAdLoadCallback(SplashScreenActivityKt splash) {
        this.splash = splash;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG", loadAdError.message);
        splash.adShown = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.d("TAG", "Ad was loaded.");
        // destroyed guards all the work, so a late ad is neither stored nor shown.
        if (!splash.destroyed) {
            splash.adShown = true;
            splash.interstitialAd = ad;
            if (CustomAppUtils.appOpenManager != null) {
                // showOnStart is cleared before the show; SplashAdDismissCallback sets it back to
                // true.
                CustomAppUtils.appOpenManager.showOnStart = false;
            }
            // A null activity throws instead of showing the ad, after adShown and interstitialAd
            // have already been set.
            if (splash.activity != null) {
                ad.show(splash.activity);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            if (splash.interstitialAd != null) {
                splash.interstitialAd.setFullScreenContentCallback(new SplashAdDismissCallback(splash));
            }
        }
    }
}
