package com.alsaria.livewallpaper.activities;

import android.util.Log;

import e4.a_2;
import e4.b_2;
import v3.l_2;

public class LedActivityAdCallback extends b_2 {
    public final LedActivity ledActivity;

    public LedActivityAdCallback(LedActivity ledActivity) {
        this.ledActivity = ledActivity;
    }

    @Override
    public void a(l_2 loadAdError) {
        Log.i("TAG", loadAdError.b);
        // A failed load clears any previously stored ad, so the actions then run without one.
        ledActivity.interstitialAd = null;
    }

    @Override
    public void b(Object loadedAd) {
        ledActivity.interstitialAd = (a_2) loadedAd;
        Log.i("TAG", "onAdLoaded");
        // Dismissing this ad reloads one and runs the pending action.
        ledActivity.interstitialAd.b(new LedAdDismissListener(this));
    }
}
