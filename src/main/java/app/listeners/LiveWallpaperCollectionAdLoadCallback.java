package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;

import e4.a_2;
import e4.b_2;
import v3.l_2;

public class LiveWallpaperCollectionAdLoadCallback extends b_2 {
    public final LiveWallpaperCollectionActivity activity;

    public LiveWallpaperCollectionAdLoadCallback(LiveWallpaperCollectionActivity activity) {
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
        activity.interstitialAd = ad;
        Log.i("TAG", "onAdLoaded");
        // The dismiss callback gets this object so it can reach the activity through owner.
        activity.interstitialAd.b(new IntroAdDismissCallback(this));
    }
}
