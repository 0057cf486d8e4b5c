/*
 * Opens the system wireless display settings on click. If that screen is missing, it falls back to
 * the cast settings, and it shows a toast when neither can be opened.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alsaria.livewallpaper.activities.LedActivity;

public class WifiDisplayClickListener implements View.OnClickListener {
    public final LedActivity activity;

    public WifiDisplayClickListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            this.activity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Fall back to the cast settings screen
            try {
                // Any exception from this second attempt, not only ActivityNotFoundException, ends
                // in the toast.
                this.activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
            } catch (Exception e1) {
                Toast.makeText(this.activity.getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
            }
        }
    }
}
