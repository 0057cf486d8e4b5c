/*
 * Opens LedPreviewActivity on click. The intent is built with the activity's hostActivity as its
 * context and is launched through the activity itself.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.alsaria.livewallpaper.activities.LedActivity;
import com.alsaria.livewallpaper.activities.LedPreviewActivity;

public class PreviewClickListener implements View.OnClickListener {
    public final LedActivity activity;

    public PreviewClickListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.hostActivity, LedPreviewActivity.class));
    }
}
