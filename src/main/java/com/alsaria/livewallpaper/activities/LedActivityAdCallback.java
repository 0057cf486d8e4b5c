/*
 * Receives the result of LedActivity's interstitial request and writes it into the activity's
 * interstitialAd field, which the activity's ad-gated actions check before showing anything.
 */
package com.alsaria.livewallpaper.activities;

import android.util.Log;

import e4.InterstitialAd;
import e4.InterstitialAdLoadCallback;
import v3.LoadAdError;

public class LedActivityAdCallback extends InterstitialAdLoadCallback {
    public final LedActivity ledActivity;

    public LedActivityAdCallback(LedActivity ledActivity) {
        this.ledActivity = ledActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.message);
        // A failed load clears any previously stored ad, so the actions then run without one.
        ledActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        // The ad is stored before its full-screen callback is set, and that callback is built
        // around this load callback rather than the activity.
        ledActivity.interstitialAd = loadedAd;
        Log.i("TAG", "onAdLoaded");
        // Dismissing this ad reloads one and runs the pending action.
        ledActivity.interstitialAd.setFullScreenContentCallback(new LedAdDismissListener(this));
    }
}
