/*
 * Forwards a click to the activity's onBackPressed, so the button acts like the system back
 * action.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.LedActivity;

/**
 * Listener for back navigation button
 */
public class BackButtonListener implements View.OnClickListener {
    public final LedActivity activity;

    public BackButtonListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
