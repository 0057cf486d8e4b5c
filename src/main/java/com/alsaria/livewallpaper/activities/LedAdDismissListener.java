package com.alsaria.livewallpaper.activities;

import android.util.Log;

import com.alsaria.livewallpaper.utils.CustomAppUtils;

import v3.k_2;

public class LedAdDismissListener extends k_2 {
    public final LedActivityAdCallback owner;

    @Override
    public void a() {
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
    public void b(v3.a_2 adError) {
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }

    public LedAdDismissListener(LedActivityAdCallback owner) {
        super();
        this.owner = owner;
    }
}
