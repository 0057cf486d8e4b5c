/*
 * Handles a click on the first action's button. With an interstitial loaded, it shows a loading
 * view and schedules the activity's ad runnable 500 ms later. Otherwise it runs the first action
 * at once.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.LedActivity;

public class AdShowClickListener implements View.OnClickListener{
    public final LedActivity activity;

    public AdShowClickListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before the check. It stays true on the ad path, even when the activity is finishing
        // and nothing is scheduled.
        activity.firstActionAdPending = true;
        if (activity.interstitialAd != null) {
            if (!activity.isFinishing()) {
                activity.adLoadingView.setVisibility(View.VISIBLE);
                activity.adHandler.postDelayed(activity.showAdRunnable, 500);
            }
        } else {
            activity.firstActionAdPending = false;
            LedActivity.performFirstAction(activity);
        }
    }
}
