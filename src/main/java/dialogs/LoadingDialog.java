/*
 * Plain Dialog whose content is set from dialog_loading in onCreate, so the layout is inflated
 * when the dialog is first created or shown, not in the constructor.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alsaria.livewallpaper.R;

/**
 * Blocking dialog with a spinning progress view, shown while a wallpaper downloads.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
