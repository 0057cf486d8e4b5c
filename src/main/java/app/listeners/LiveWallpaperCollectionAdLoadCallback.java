/*
 * Load callback for the collection screen's interstitial. It stores the loaded ad on the activity,
 * or null after a failure, and attaches an IntroAdDismissCallback to the loaded ad.
 */
package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;

import e4.InterstitialAd;
import e4.InterstitialAdLoadCallback;
import v3.LoadAdError;

public class LiveWallpaperCollectionAdLoadCallback extends InterstitialAdLoadCallback {
    public final LiveWallpaperCollectionActivity activity;

    public LiveWallpaperCollectionAdLoadCallback(LiveWallpaperCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.message);
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        Log.i("TAG", "onAdLoaded");
        // The dismiss callback receives this object rather than the activity, and reads the
        // activity back through this object's activity field.
        activity.interstitialAd.setFullScreenContentCallback(new IntroAdDismissCallback(this));
    }
}
