/*
 * Ad listener for the privacy policy screen whose load and failure callbacks take no action. It
 * keeps no reference to the activity passed in.
 */
package app.listeners;

import com.alsaria.livewallpaper.activities.PrivacyPolicyActivity;

import v3.AdListener;
import v3.LoadAdError;

public class PrivacyPolicyEmptyAdCallback extends AdListener {
    public PrivacyPolicyEmptyAdCallback(PrivacyPolicyActivity privacyPolicyActivity) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
