/*
 * Runs the activity's second action on most clicks and sends every third click through an
 * interstitial. secondActionCount is a shared counter, and secondActionAdPending marks a click
 * left to the ad path.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.LedActivity;

public class CycleClickListener implements View.OnClickListener {
    public final LedActivity activity;

    public CycleClickListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondActionAdPending = true;
        // Trace from 0: two clicks run the action directly (count 1, then 2), and the third takes
        // the ad path and resets the count to 0. A count of -1 sends the first click there. With
        // no ad loaded the count stays 2, so each later click checks again.
        if (activity.secondActionCount == -1 || activity.secondActionCount == 2) {
            if (activity.interstitialAd != null) {
                if (!activity.isFinishing()) {
                    activity.adLoadingView.setVisibility(View.VISIBLE);
                    activity.adHandler.postDelayed(activity.showAdRunnable, 500);
                }
                activity.secondActionCount = 0;
            } else {
                activity.secondActionAdPending = false;
                LedActivity.performSecondAction(activity);
            }
        } else {
            activity.secondActionAdPending = false;
            LedActivity.performSecondAction(activity);
            activity.secondActionCount++;
        }
    }
}
