/*
 * Applies the chosen spinner speed. It stores the selected index, maps the label to a frame delay
 * and a matching scroll step on the activity, then refreshes the preview. Faster labels get
 * shorter delays, from 150 for 0.5x down to 30 for 3x.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.alsaria.livewallpaper.activities.LedActivity;

import java.util.Objects;

/**
 * Listener for speed selection spinner
 */
public class SpeedSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LedActivity activity;

    public SpeedSelectedListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // The index is stored before the label is matched, so SpinnerAdapter highlights this row
        // even when the label is not recognised.
        activity.selectedSpeedIndex = position;
        String label = activity.speedOptions[position];
        // requireNonNull throws NullPointerException for a null label. An unrecognised label
        // returns early: the earlier delay and step are kept and the preview is not refreshed.
        switch (Objects.requireNonNull(label)) {
            case "0.5x":
                activity.speedDelay = 150;

                // In real arithmetic the step reduces to density / speedDelay. For example,
                // density 3 at 0.5x gives 3 / 150 = 0.02.
                activity.scrollStep = activity.baseSpeed / (150 / (activity.density / activity.baseSpeed));


                break;
            case "1.5x":
                activity.speedDelay = 90;

                activity.scrollStep = activity.baseSpeed / (90 / (activity.density / activity.baseSpeed));


                break;
            case "1x":
                activity.speedDelay = 110;

                activity.scrollStep = activity.baseSpeed / (110 / (activity.density / activity.baseSpeed));


                break;
            case "2x":
                activity.speedDelay = 70;

                activity.scrollStep = activity.baseSpeed / (70 / (activity.density / activity.baseSpeed));


                break;
            case "2.5x":
                activity.speedDelay = 50;

                activity.scrollStep = activity.baseSpeed / (50 / (activity.density / activity.baseSpeed));


                break;
            case "3x":
                activity.speedDelay = 30;

                activity.scrollStep = activity.baseSpeed / (30 / (activity.density / activity.baseSpeed));


                break;
            default:
                return;

        }
        activity.updatePreview();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
