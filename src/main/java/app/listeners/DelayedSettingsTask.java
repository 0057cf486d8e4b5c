/*
 * Posted with a mode. Mode 0 enables the activity's animation options. Any other mode hides the ad
 * notice text and shows the activity's interstitial if one is loaded.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.WallpaperSettingsActivity;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

public final class DelayedSettingsTask implements Runnable {
    public final int mode;
    public final WallpaperSettingsActivity activity;

    public DelayedSettingsTask(WallpaperSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.enableAnimationOptions();
                break;
            }
            default: {
                activity.showingAdText.setVisibility(View.GONE);
                // showOnStart on the shared app-open manager is cleared before the interstitial
                // shows. With no ad loaded, only the text is hidden.
                if (activity.interstitialAd != null) {
                    if (CustomAppUtils.appOpenManager != null) {
                        CustomAppUtils.appOpenManager.showOnStart = false;
                    }
                    activity.interstitialAd.show(activity.activity);
                }
                break;
            }
        }
    }
}
