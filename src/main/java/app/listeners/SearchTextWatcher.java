/*
 * Keeps the LED text in step with the text input. Each edit refreshes the preview. After the
 * change, the text is stored on the activity and passed to its text view model.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.alsaria.livewallpaper.activities.LedActivity;

public class SearchTextWatcher implements TextWatcher {

    public final LedActivity activity;

    public SearchTextWatcher(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // ledText still holds the earlier string here. afterTextChanged stores the new one and
        // refreshes again.
        activity.updatePreview();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.ledText = editable.toString();
        activity.updatePreview();

        activity.textViewModel.setText(activity.textInput.getText().toString());
    }
}
