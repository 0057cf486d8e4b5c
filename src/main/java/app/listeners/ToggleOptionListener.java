/*
 * Stores the switch's checked state as optionEnabled, then refreshes the preview and calls
 * applyOption, so both see the new value.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.alsaria.livewallpaper.activities.LedActivity;

public class ToggleOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final LedActivity activity;

    public ToggleOptionListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.optionEnabled = isChecked;
        activity.updatePreview();

        activity.applyOption();
    }
}
