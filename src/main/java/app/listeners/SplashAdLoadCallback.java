package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.SplashScreenActivityKt;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

import e4.a_2;
import e4.b_2;
import v3.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdLoadCallback extends b_2 {
    public final SplashScreenActivityKt splash;

    public SplashAdLoadCallback(SplashScreenActivityKt splash) {
        this.splash = splash;
    }

    @Override
    public void a(l_2 loadAdError) {
        Log.d("TAG", loadAdError.b);
        splash.adShown = false;
    }

    @Override
    public void b(Object loadedAd) {
        a_2 ad = (a_2) loadedAd;
        Log.d("TAG", "Ad was loaded.");
        // An ad that arrives after the splash is destroyed is neither stored nor shown.
        if (!splash.destroyed) {
            splash.adShown = true;
            splash.interstitialAd = ad;
            // Cleared before showing; SplashAdDismissCallback sets it back to true on dismissal.
            if (CustomAppUtils.appOpenManager != null) {
                CustomAppUtils.appOpenManager.showOnStart = false;
            }
            if (splash.activity != null) {
                ad.d(splash.activity);
            } else {
                // This branch never returns normally, and the dismiss callback is not attached.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            if (splash.interstitialAd != null) {
                splash.interstitialAd.b(new SplashAdDismissCallback(splash));
            }
        }
    }
}
