/*
 * Records a watermark toggle. watermarkChanged is set on every change, even a change back to the
 * earlier state. The new state is then stored, and the preview and the watermark are updated.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.alsaria.livewallpaper.activities.LedActivity;

public class WatermarkToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LedActivity activity;

    public WatermarkToggleListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.watermarkChanged = true;
        activity.watermarkEnabled = isChecked;
        activity.updatePreview();

        activity.updateWatermark();
    }
}
