/*
 * Handles a tap on one swatch. When the swatch differs from the current selection, it redraws the
 * old and new rows and stores the new index on the adapter. It then reports the color as a text or
 * background pick, depending on which palette the adapter uses.
 */
package ui.wallpaper;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(final ColorAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        if (position != -1) {
            int previous = adapter.selected;
            if (position != previous) {
                adapter.notifyItemChanged(previous);
                adapter.selected = position;
                adapter.notifyItemChanged(position);
                if (adapter.useMainPalette) {
                    adapter.listener.onTextColorSelected(adapter.colors.get(position));
                } else {
                    adapter.listener.onBackgroundColorSelected(adapter.colors.get(position));
                }
            }
        }
    }
}
