/*
 * Load callback for the intro screen's interstitial. It stores the loaded ad on the activity, or
 * null after a failure, and attaches an InterstitialCallback for that activity to the loaded ad.
 */
package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.IntroScreenActivity;

import e4.InterstitialAd;
import e4.InterstitialAdLoadCallback;
import v3.LoadAdError;

public final class IntroAdLoadCallback extends InterstitialAdLoadCallback {
    public final IntroScreenActivity activity;

    public IntroAdLoadCallback(IntroScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.message);
        // Null tells the activity that no ad is ready to show.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        Log.i("TAG", "onAdLoaded");
        activity.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(activity));

    }
}
