/*
 * Lists font choices as rows that each render the current sample text in that font, with one row
 * highlighted as selected. Each bind loads a Typeface from the app assets. The inner holder's
 * click handler moves the selection and reports the new index to listener. setText changes the
 * sample text and rebinds every row.
 */
package ui.wallpaper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.livewallpaper.R;

import listeners.FontPickListener;

public class FontAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final FontPickListener listener;
    public final String[] fontNames;
    /**
     * Starts at row 0, the default font.
     */
    public int selected = 0;
    public String text = "Led Text";

    public FontAdapter(Context context, String[] fontNames, FontPickListener listener) {
        super();
        this.context = context;
        this.fontNames = fontNames;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.fontNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_fonts_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final FontAdapter.FontViewHolder fontViewHolder = (FontAdapter.FontViewHolder) viewHolder;
        // The selected row gets the dark tint and all others a transparent one. Both branches set
        // the tint so a recycled row drops an old highlight.
        if (this.selected == i) {
            fontViewHolder.fontLabel.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorDarkBg)));
        } else {
            fontViewHolder.fontLabel.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorTransparent)));
        }
        // Font assets are named after the font plus its index; the first entry uses Default.ttf
        String label = i == 0 ? "Default" : this.fontNames[i] + i;
        // The font is loaded from assets on every bind, and createFromAsset throws when no asset
        // matches. For example, index 2 named "Serif" needs an asset called Serif2.ttf.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), label + ".ttf");
        fontViewHolder.fontLabel.setTypeface(typeface);
        fontViewHolder.fontLabel.setText(this.text);
    }

    public void setText(String text) {
        // Null or empty input falls back to "Led Name", which differs from the starting value "Led
        // Text".
        this.text = TextUtils.isEmpty(text) ? "Led Name" : text;
        // Every row shows the same text, so all rows must rebind.
        notifyDataSetChanged();
    }

    /**
     * The holder is non-static so its click handler can read and write the adapter's selected
     * field and call the adapter's notify methods.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView fontLabel;

        public FontViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            fontLabel = itemView.findViewById(R.id.textView);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when no listener is set, when the holder has no adapter position,
            // or when the row is already selected.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() != selected) {
                // The old row is redrawn before selected moves and the new row after, so each
                // rebinds with the right tint.
                notifyItemChanged(selected);
                selected = getAdapterPosition();
                notifyItemChanged(selected);

                // Only the index carries information; the first argument passed is always null.
                listener.onFontSelected(null, getAdapterPosition());
            }
        }
    }
}
