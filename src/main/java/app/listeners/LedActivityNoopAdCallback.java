/*
 * Ad listener for LedActivity whose load and failure callbacks take no action. It keeps no
 * reference to the activity passed in.
 */
package app.listeners;

import com.alsaria.livewallpaper.activities.LedActivity;

import v3.AdListener;
import v3.LoadAdError;

public class LedActivityNoopAdCallback extends AdListener {
    public LedActivityNoopAdCallback(LedActivity ledActivity) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
