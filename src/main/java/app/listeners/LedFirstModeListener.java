/*
 * A click handler that selects LED play mode 1. It highlights the first mode circle, unhighlights
 * the second, clears isNormalMode and saves the choice to shared preferences.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.activities.LedActivity;

import androidx.core.content.ContextCompat;

public class LedFirstModeListener implements View.OnClickListener {

    public final LedActivity activity;
    public LedFirstModeListener(LedActivity v) { activity = v; }

    @Override
    public void onClick(View view) {
        activity.playMode=1;
        activity.ivFirstModeCircle.setColorFilter(Color.parseColor("#12E1CB"));
        activity.ivSecondModeCircle.setColorFilter(Color.parseColor("#FFFFFF"));
        activity.ivFirstModeCircle.setBackground(ContextCompat.getDrawable(activity.context,R.drawable.background_stroke_selected));
        activity.ivSecondModeCircle.setBackground(ContextCompat.getDrawable(activity.context,R.drawable.background_stroke_unselected));
        activity.isNormalMode=false;
        // The interval switch restarts with the new mode only while the start/stop button reads
        // "Stop Animation"; otherwise only the stored mode changes.
        if(activity.btnStartStop.getText().toString().equals("Stop Animation")){
            activity.lastPlayMode=1;
            activity.startIntervalSwitch();
        }
        activity.writeSharedPrefs();
    }
}
