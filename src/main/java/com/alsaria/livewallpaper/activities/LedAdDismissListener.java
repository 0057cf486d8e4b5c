package com.alsaria.livewallpaper.activities;

import android.util.Log;

import com.alsaria.livewallpaper.utils.CustomAppUtils;

import v3.FullScreenContentCallback;

public class LedAdDismissListener extends FullScreenContentCallback {
    public final LedActivityAdCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("onAdDismiss", "onAdDismissedFullScreenContent called");
        if (CustomAppUtils.appOpenManager != null) {
            CustomAppUtils.appOpenManager.showOnStart = false;
        }
        owner.ledActivity.loadInterstitialAd();
        // At most one pending action runs. If both flags are set, the first action wins and the
        // second flag stays set. Each flag is cleared before its action runs.
        if (owner.ledActivity.firstActionAdPending) {
            owner.ledActivity.firstActionAdPending = false;
            LedActivity.performFirstAction(owner.ledActivity);
        } else if (owner.ledActivity.secondActionAdPending) {
            owner.ledActivity.secondActionAdPending = false;
            LedActivity.performSecondAction(owner.ledActivity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(v3.AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    public LedAdDismissListener(LedActivityAdCallback owner) {
        super();
        this.owner = owner;
    }
}
