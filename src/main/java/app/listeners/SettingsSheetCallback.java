/*
 * Keeps adPlaceholder in step with the settings bottom sheet. The placeholder is shown only while
 * the sheet is hidden and removed when the sheet is expanded or half expanded. A collapse is
 * turned into a hide, so the sheet does not rest collapsed. Dragging and settling leave the
 * placeholder as it is.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alsaria.livewallpaper.activities.WallpaperSettingsActivity;

public class SettingsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final WallpaperSettingsActivity activity;

    public SettingsSheetCallback(WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Slide offsets are ignored; only reported states change the placeholder.
     */
    @Override public void onSlide(View view, float slideOffset) {}

    @Override public void onStateChanged(View view, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                // On collapse, STATE_HIDDEN is set before the placeholder is hidden.
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                activity.adPlaceholder.setVisibility(View.GONE);
                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                activity.adPlaceholder.setVisibility(View.GONE);
                break;
            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                activity.adPlaceholder.setVisibility(View.GONE);
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                activity.adPlaceholder.setVisibility(View.VISIBLE);
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                break;
        }

    }

}
