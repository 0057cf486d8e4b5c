package app.listeners;

import com.alsaria.livewallpaper.activities.PrivacyPolicyActivity;

import v3.b_2;
import v3.l_2;

/**
 * Ignores the activity; load and failure events are dropped here.
 */
public class PrivacyPolicyEmptyAdCallback extends b_2 {
    public PrivacyPolicyEmptyAdCallback(PrivacyPolicyActivity privacyPolicyActivity) {

    }

    @Override
    public void e() {

    }

    @Override
    public void c(l_2 loadAdError) {

    }
}
