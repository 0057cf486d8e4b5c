/*
 * Handles a full-screen ad of the wallpaper settings screen. On dismissal it turns off the
 * app-open manager's showOnStart, reloads the interstitial and then runs whichever pending actions
 * the owner has flagged, clearing each flag before its action. Both actions can run on one
 * dismissal: the collection is opened first, then the wallpaper is applied.
 */
package com.alsaria.livewallpaper.activities;

import android.content.Intent;
import android.util.Log;

import com.alsaria.livewallpaper.utils.CustomAppUtils;

import v3.FullScreenContentCallback;

public class WallpaperAdDismissListener extends FullScreenContentCallback {
    public final WallpaperSettingsAdCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("onAdDismiss", "onAdDismissedFullScreenContent called");
        if (CustomAppUtils.appOpenManager != null) {
            CustomAppUtils.appOpenManager.showOnStart = false;
        }

        owner.wallpaperSettings.loadInterstitialAd();
        if (owner.wallpaperSettings.changeBackgroundPending) {
            owner.wallpaperSettings.changeBackgroundPending = false;
            // Request code 2022 tags the collection result when it comes back to the settings
            // screen.
            owner.wallpaperSettings.startActivityForResult(new Intent(owner.wallpaperSettings.activity, LiveWallpaperCollectionActivity.class), 2022);
        }
        if (owner.wallpaperSettings.donePending) {
            owner.wallpaperSettings.donePending = false;
            owner.wallpaperSettings.applyLiveWallpaper();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(v3.AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    public WallpaperAdDismissListener(WallpaperSettingsAdCallback owner) {
        super();
        this.owner = owner;
    }
}
