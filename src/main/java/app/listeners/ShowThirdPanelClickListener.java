/*
 * Shows the third of the activity's three panels on click and hides the other two. It then expands
 * the bottom sheet, so exactly one panel is visible in it.
 */
package app.listeners;

import android.view.View;

import com.alsaria.livewallpaper.activities.LedActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ShowThirdPanelClickListener implements View.OnClickListener {
    public final LedActivity activity;

    public ShowThirdPanelClickListener(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstPanel.setVisibility(View.GONE);
        activity.secondPanel.setVisibility(View.GONE);
        activity.thirdPanel.setVisibility(View.VISIBLE);
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
