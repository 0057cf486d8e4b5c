/*
 * Turns seek bar progress into the activity's text scale at one tenth of the position, with 5
 * (scale 0.5) as the floor, then refreshes the preview. In display mode 0 it also resizes the
 * preview text and measures its width again.
 */
package app.listeners;

import android.util.Log;
import android.widget.SeekBar;

import com.alsaria.livewallpaper.activities.LedActivity;

public class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LedActivity activity;

    public ZoomSeekBarListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        double scale;
        if (progress < 5) {
            // Values below 5 are raised to 5 and the bar is moved there. For example, progress 2
            // becomes 5, giving scale 0.5.
            progress = 5;

            seekBar.setProgress(5);
        }
        scale = progress;
        scale /= 10.0D;
        Log.e("ssssss", "zeropoint    =" + activity.textScale + "    d    " + scale + "   i   =" + progress);

        // progress is at least 5 here, so every position, the minimum 0.5 included, is taken.
        activity.textScale = (float) scale;
        if (activity.displayMode == 0) {
            // The text size is scale / 3 * density; for example, progress 30 with density 2 gives
            // 3.0 / 3 * 2 = 2.0. The width is measured at that size before the layout is updated.
            activity.previewText.setTextSize(activity.textScale / 3 * activity.density);
            activity.textWidth = activity.measureTextWidth(activity.ledText, activity.previewText);

            activity.updateTextLayout();
        }
        activity.updatePreview();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
