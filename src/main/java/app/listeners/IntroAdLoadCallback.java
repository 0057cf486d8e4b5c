package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.IntroScreenActivity;

import e4.a_2;
import e4.b_2;
import v3.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class IntroAdLoadCallback extends b_2 {
    public final IntroScreenActivity activity;

    public IntroAdLoadCallback(IntroScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l_2 loadAdError) {
        Log.i("TAG", loadAdError.b);
        // A failed load clears any previously stored ad.
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object loadedAd) {
        a_2 ad = (a_2) loadedAd;
        // Stored first, because the following calls read the ad back through the activity field.
        activity.interstitialAd = ad;
        Log.i("TAG", "onAdLoaded");
        Intrinsics.checkNotNull(activity.interstitialAd);
        activity.interstitialAd.b(new InterstitialCallback(activity));

    }
}
