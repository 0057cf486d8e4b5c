/*
 * A click handler that hides both mode panels of the LED screen and shows both selection panels; a
 * second click does not toggle them back.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.LedActivity;

public class LedPanelSwitchListener implements View.OnClickListener {


    public final LedActivity activity;

    public LedPanelSwitchListener(LedActivity v) {
        this.activity = v;
    }

    @Override
    public void onClick(View view) {
        activity.llSecondMode.setVisibility(View.GONE);
        activity.llFirstMode.setVisibility(View.GONE);
        activity.llSecondModeSelections.setVisibility(View.VISIBLE);
        activity.llFirstModeSelections.setVisibility(View.VISIBLE);
    }
}
