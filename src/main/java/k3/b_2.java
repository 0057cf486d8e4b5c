package k3;

import com.alsaria.livewallpaper.activities.PrivacyPolicyActivity;

/**
 * Native-ad listener of the consent screen, handed to the ad loader with the activity it serves.
 */
public final class b_2 {
    public final PrivacyPolicyActivity activity;

    public b_2(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }
}
