package com.alsaria.livewallpaper.activities;

import android.util.Log;

import e4.b_2;

/**
 * Load callback of the settings screen's interstitial: keeps the loaded ad and attaches
 * WallpaperAdDismissListener to it; a failed load clears the held ad.
 */
public class WallpaperSettingsAdCallback extends b_2 {
    public final WallpaperSettingsActivity wallpaperSettings;

    public WallpaperSettingsAdCallback(WallpaperSettingsActivity wallpaperSettings) {
        this.wallpaperSettings = wallpaperSettings;
    }

    @Override
    public void a(v3.l_2 adError) {
        Log.i("TAG", adError.b);
        wallpaperSettings.interstitialAd = null;
    }

    @Override
    public void b(Object loadedAd) {
        wallpaperSettings.interstitialAd = (e4.a_2) loadedAd;
        wallpaperSettings.interstitialAd.b(new WallpaperAdDismissListener(this));
    }
}
