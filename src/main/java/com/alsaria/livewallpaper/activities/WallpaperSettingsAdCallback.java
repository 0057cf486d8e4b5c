/*
 * Receives the result of loading the settings screen's interstitial and stores it in the
 * activity's interstitialAd field, where the activity reads it.
 */
package com.alsaria.livewallpaper.activities;

import android.util.Log;

import e4.InterstitialAdLoadCallback;

/**
 * Load callback of the settings screen's interstitial: keeps the loaded ad and attaches
 * WallpaperAdDismissListener to it; a failed load clears the held ad.
 */
public class WallpaperSettingsAdCallback extends InterstitialAdLoadCallback {
    public final WallpaperSettingsActivity wallpaperSettings;

    public WallpaperSettingsAdCallback(WallpaperSettingsActivity wallpaperSettings) {
        this.wallpaperSettings = wallpaperSettings;
    }

    @Override
    public void onAdFailedToLoad(v3.LoadAdError adError) {
        Log.i("TAG", adError.message);
        // Clearing the field on failure leaves the activity with no ad rather than one from an
        // earlier load.
        wallpaperSettings.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(e4.InterstitialAd loadedAd) {
        wallpaperSettings.interstitialAd = loadedAd;
        // The dismiss listener gets this callback, so it can reach the same activity after the ad
        // closes.
        wallpaperSettings.interstitialAd.setFullScreenContentCallback(new WallpaperAdDismissListener(this));
    }
}
