/*
 * Keeps sheetHiddenView in step with the activity's bottom sheet. The view is shown only while the
 * sheet is hidden and removed when the sheet is expanded or half expanded. A collapse is turned
 * into a hide, so the sheet does not rest collapsed. Dragging and settling leave the view as it
 * is.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alsaria.livewallpaper.activities.LedActivity;

public class LedSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final LedActivity activity;

    public LedSheetCallback(LedActivity activity) {
        this.activity = activity;
    }

    /**
     * Slide offsets are ignored; only reported states change the view.
     */
    @Override public void onSlide(View view, float slideOffset) {}

    @Override public void onStateChanged(View view, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                // On collapse, the sheet is set to STATE_HIDDEN before the view is hidden.
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                activity.sheetHiddenView.setVisibility(View.GONE);

                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                activity.sheetHiddenView.setVisibility(View.GONE);
                break;
            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                activity.sheetHiddenView.setVisibility(View.GONE);
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                activity.sheetHiddenView.setVisibility(View.VISIBLE);
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                break;
        }
    }
}
