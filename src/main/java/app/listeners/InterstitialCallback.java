/*
 * A full-screen ad callback for the intro screen that finishes the intro when the ad is dismissed,
 * if a finish was requested in the meantime.
 */
package app.listeners;

import android.util.Log;

import com.alsaria.livewallpaper.activities.IntroScreenActivity;

import v3.AdError;
import v3.FullScreenContentCallback;

public  final class InterstitialCallback extends FullScreenContentCallback {
    public final IntroScreenActivity activity;

    public InterstitialCallback(IntroScreenActivity introScreenActivity) {
        this.activity = introScreenActivity;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        IntroScreenActivity introScreenActivity = this.activity;
        if (introScreenActivity.doneRequested) {
            // The flag is cleared before finishIntro, so one request finishes the intro only once.
            introScreenActivity.doneRequested = false;
            introScreenActivity.finishIntro();
        }
    }

    /**
     * A failed show does nothing, leaving doneRequested as it was.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
