package nativead;

import com.alsaria.livewallpaper.activities.PrivacyPolicyActivity;

/**
 * Native-ad listener of the consent screen, handed to the ad loader with the activity it serves.
 */
public final class PrivacyPolicyNativeAdLoadListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyNativeAdLoadListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }
}
