/*
 * Handles the end of a full-screen interstitial shown from the home fragment. When the ad is
 * dismissed, it sets the shared app-open flag, starts loading the next interstitial, and opens
 * whichever screens the fragment flagged. The fragment owns those flags, and this callback clears
 * each one it acts on so a later dismissal does not reopen the same screen.
 */
package com.alsaria.livewallpaper.fragments;

import android.content.Intent;
import android.util.Log;

import com.alsaria.livewallpaper.activities.LedActivity;
import com.alsaria.livewallpaper.activities.WallpaperSettingsActivity;
import com.alsaria.livewallpaper.utils.AppOpenManager;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

import v3.FullScreenContentCallback;

public final class HomeAdCallback extends FullScreenContentCallback {
    public final HomeFragment homeFragment;

    public HomeAdCallback(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        AppOpenManager appOpenManager = CustomAppUtils.appOpenManager;
        // The shared manager may not be set yet, so the flag is only set when it exists.
        if (appOpenManager != null) appOpenManager.showOnStart = true;
        // Loading a replacement here keeps an ad ready for the next tap; onAdLoaded attaches a
        // fresh HomeAdCallback to it.
        homeFragment.loadInterstitialAd();
        if (homeFragment.openSettingsOnAdClose) {
            // The flag is cleared before starting the activity. The two flags are checked
            // independently, so if both are set, both screens start and the LED screen starts
            // last.
            homeFragment.openSettingsOnAdClose = false;
            Intent intent = new Intent(homeFragment.getActivity(), WallpaperSettingsActivity.class);
            homeFragment.startActivity(intent);
        }

        if (homeFragment.openLedOnAdClose) {
            homeFragment.openLedOnAdClose = false;
            Intent intent = new Intent(homeFragment.getActivity(), LedActivity.class);
            homeFragment.startActivity(intent);
        }
    }

    /**
     * Nothing happens on failure, so no screen opens and both flags stay set.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(v3.AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
