/*
 * Full-screen callback attached by LiveWallpaperCollectionAdLoadCallback, which reaches the
 * collection activity through that owner. On dismissal it turns the app-open manager's showOnStart
 * back on. If the activity asked for it, it then returns the wallpaper result.
 */
package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.utils.CustomAppUtils;

import v3.AdError;
import v3.FullScreenContentCallback;

public class IntroAdDismissCallback extends FullScreenContentCallback {
    public final LiveWallpaperCollectionAdLoadCallback owner;

    public IntroAdDismissCallback(LiveWallpaperCollectionAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("onAdDismiss", "onAdDismissedFullScreenContent called");
        if (CustomAppUtils.appOpenManager != null) {
            CustomAppUtils.appOpenManager.showOnStart = true;
        }
        // Checking and clearing returnResultOnAdClose makes returnWallpaperResult run once each
        // time the flag is set.
        if (this.owner.activity.returnResultOnAdClose) {
            this.owner.activity.returnResultOnAdClose = false;
            this.owner.activity.returnWallpaperResult();
        }

    }

    /**
     * A failed show changes nothing: showOnStart and returnResultOnAdClose keep their values.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
