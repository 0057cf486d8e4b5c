/*
 * Dismisses the soft keyboard from the touched view's window on each touch, using the input method
 * service looked up through the stored context.
 */
package app.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alsaria.livewallpaper.activities.LedActivity;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final LedActivity activity;
    public final Context context;

    public HideKeyboardOnTouchListener(LedActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final boolean onTouch(final View view, MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch after
        // the keyboard is hidden.
        return false;
    }


}
