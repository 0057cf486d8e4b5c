/*
 * A click handler that selects LED play mode 2, mirroring the mode 1 listener: the second circle
 * gets the highlight color and selected stroke, isNormalMode becomes true, and the choice is
 * saved.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.activities.LedActivity;

import androidx.core.content.ContextCompat;

public class LedSecondModeListener implements View.OnClickListener {

    public final LedActivity activity;
    public LedSecondModeListener(LedActivity v) { activity = v; }

    @Override
    public void onClick(View view) {
        activity.playMode=2;
        activity.ivFirstModeCircle.setColorFilter(Color.parseColor("#FFFFFF"));
        activity.ivSecondModeCircle.setColorFilter(Color.parseColor("#12E1CB"));
        activity.ivFirstModeCircle.setBackground(ContextCompat.getDrawable(activity.context,R.drawable.background_stroke_unselected));
        activity.ivSecondModeCircle.setBackground(ContextCompat.getDrawable(activity.context,R.drawable.background_stroke_selected));
        activity.isNormalMode = true;
        // Restarts the interval switch with mode 2 only when the button text is "Stop Animation";
        // otherwise nothing restarts.
        if (activity.btnStartStop.getText().toString().equals("Stop Animation")) {
            activity.lastPlayMode = 2;
            activity.startIntervalSwitch();
        }
        activity.writeSharedPrefs();
    }
}
