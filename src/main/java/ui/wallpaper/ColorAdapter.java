/*
 * Shows a grid of color swatches taken from one of two fixed hex palettes and tracks one selected
 * index. The constructor flattens the chosen palette row by row into colors and finds the starting
 * selection by exact string match. Each bind paints the swatch, enlarges and outlines the selected
 * one, and attaches a ColorClickListener. That listener updates selected and reports the pick back
 * through listener.
 */
package ui.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.livewallpaper.R;

import listeners.ColorPickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ColorPickListener listener;
    /**
     * Flattened palette in row order; an index here is also the adapter position of that swatch.
     */
    public List<String> colors;
    public boolean useMainPalette;
    /**
     * Adapter position of the highlighted swatch, or -1 when the constructor's color is not in the
     * palette.
     */
    public int selected;

    public ColorAdapter(Context context, boolean useMainPalette, ColorPickListener listener, String selected) {
        super();
        this.context = context;
        this.useMainPalette = useMainPalette;
        this.listener = listener;
        if (useMainPalette) {
            String[][] palette = new String[][]{{
                    "#FF0000", "#AC2B16", "#CC3A21", "#E66550", "#EFA093", "#F6C5BE"},
                    {"#FFA500", "#CF8933", "#EAA041", "#FFBC6B", "#FFD6A2", "#FFE6C7"},
                    {"#FFFF00", "#D5AE49", "#F2C960", "#FCDA83", "#FCE8B3", "#FEF1D1"},
                    {"#008000", "#0B804B", "#149E60", "#44B984", "#89D3B2", "#B9E4D0"},
                    {"#0000FF", "#285BAC", "#3C78D8", "#6D9EEB", "#A4C2F4", "#C9DAF8"},
                    {"#41236D", "#653E9B", "#8E63CE", "#B694E8", "#D0BCF1", "#E4D7F5"},
                    {"#83334C", "#B65775", "#E07798", "#F7A7C0", "#FBC8D9", "#FCDEE8"},
                    {"#00FF00", "#00FFFF", "#FF1493", "#BA55D3", "#CCCCCC", "#FFFFFF"},
                    {"#A0522D", "#000080", "#ADFF2F", "#595959", "#797979", "#000000"}};
            this.colors = new ArrayList<>();
            // The bound 9 matches the main palette's row count, giving 9 rows of 6, or 54 colors.
            for (int i = 0; i < 9; i++) {
                String[] row = palette[i];
                Collections.addAll(this.colors, row);
            }
        } else {
            String[][] palette = new String[][]{{
                    "#350000", "#352d00", "#313500", "#003504", "#002e35", "#3e013f"},
                    {"#000000", "#292929", "#393939", "#797979", "#CCCCCC", "#FFFFFF"}};
            this.colors = new ArrayList<>();
            // The background palette has 2 rows of 6, giving 12 colors.
            for (int i = 0; i < 2; i++) {
                String[] row = palette[i];
                Collections.addAll(this.colors, row);
            }
        }
        // indexOf compares whole strings and is case-sensitive, so "#ff0000" would not match the
        // entry "#FF0000" and no swatch would be highlighted.
        this.selected = this.colors.indexOf(selected);
    }
    
    @Override
    public int getItemCount() {
        return this.colors.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_fonts_color_item, viewGroup, false));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        String color = this.colors.get(i);
        
        // Color.parseColor throws IllegalArgumentException on a malformed string; every palette
        // entry here uses the #RRGGBB form.
        colorViewHolder.swatch.setBackgroundColor(Color.parseColor(color));
        
        // The selected swatch gets the stroke drawable at full size, and every other swatch drops
        // the drawable and shrinks to 85%. Both branches set both properties so a recycled view
        // does not keep the previous row's look.
        if (i == selected) {
            colorViewHolder.swatch.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.background_stroke_colors_selected));
            colorViewHolder.swatch.setScaleX(1.0f);
            colorViewHolder.swatch.setScaleY(1.0f);
        } else {
            colorViewHolder.swatch.setImageDrawable(null);
            colorViewHolder.swatch.setScaleX(0.85f);
            colorViewHolder.swatch.setScaleY(0.85f);
        }
        // The listener captures the bind-time position i, so it stays correct only until the list
        // changes without a rebind.
        viewHolder.itemView.setOnClickListener(new ColorClickListener(this, i));
    }
    
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView swatch;
        
        public ColorViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.ivColor);
        }
    }
}
