/*
 * Adapter for the speed labels that gives the row matching the activity's selectedSpeedIndex,
 * which SpeedSelectedListener writes, a different background from the other rows.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.activities.LedActivity;

import androidx.core.content.ContextCompat;

public class SpinnerAdapter extends ArrayAdapter<String> {
    public final LedActivity activity;

    public SpinnerAdapter(LedActivity activity, Context context, int simple_spinner_dropdown_item, String[] speed) {
        super(context, simple_spinner_dropdown_item, speed);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Passing null instead of convertView makes the superclass inflate a fresh row each time,
        // so a reused row never keeps another position's background.
        View item = super.getDropDownView(position, null, parent);
        if (position == activity.selectedSpeedIndex) {
            item.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.drawable.background_spinner_items_selected));
        } else {
            item.setBackground(ContextCompat.getDrawable(activity.hostActivity, R.drawable.background_spinner_items_speed));
        }
        return  item;
    }



}
