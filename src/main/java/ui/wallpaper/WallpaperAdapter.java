/*
 * Binds wallpaper items into thumbnail rows with a download badge. Each bind decides whether the
 * badge shows and loads the item's URL through Glide. It also attaches a DownloadClickListener
 * carrying the item, its position and this adapter, whose listener field that click handler uses
 * to reach the collection screen.
 */
package ui.wallpaper;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import com.google.android.material.imageview.ShapeableImageView;
import com.alsaria.livewallpaper.R;

import listeners.CollectionCallback;

import models.WallpaperItem;

import java.io.File;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public final CollectionCallback listener;
    public Activity activity;
    public List<WallpaperItem> wallpapers;

    public WallpaperAdapter(Activity activity, List<WallpaperItem> wallpapers, CollectionCallback listener) {
        super();
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WallpaperViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_live_wallpaper_items, viewGroup, false));
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
        
        // Row 0 never shows the badge. Other rows show it unless the file at the item's
        // wallpaperPath already exists.
        if (i == 0) {
            wallpaperViewHolder.downloadIcon.setVisibility(View.GONE);
        } else {
            wallpaperViewHolder.downloadIcon.setVisibility(View.VISIBLE);
        }
        WallpaperItem wallpaperItem = this.wallpapers.get(i);
        
        
        // The check runs on each bind, so the badge goes away once that file exists and the row is
        // rebound.
        if (new File(wallpaperItem.wallpaperPath).exists()) {
            wallpaperViewHolder.downloadIcon.setVisibility(View.GONE);
        }
        
        try {
            Log.e("getWallpaperUrl", "getWallpaperUrl: " + wallpaperItem.wallpaperUrl);
            // Loads a half-size thumbnail capped at 200 by 200 pixels and shows a placeholder
            // until it arrives. DiskCacheStrategy.ALL keeps both the source and the resized image
            // on disk.
            Glide.with(activity)
                    .load(wallpaperItem.wallpaperUrl)
                    .sizeMultiplier(0.5f)
                    .placeholder(ContextCompat.getDrawable(this.activity, R.drawable.ic_place_holder))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().override(200, 200))
                    .into(wallpaperViewHolder.thumbnail);
        } catch (Exception e) {
            // A failure while starting the load is only printed, leaving the row with whatever
            // image it had.
            e.printStackTrace();
        }
        
        // A new listener is made on each bind so it holds this row's current item and position.
        viewHolder.itemView.setOnClickListener(new DownloadClickListener(this, wallpaperItem, i));
    }
    
    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView thumbnail;
        public ImageView downloadIcon;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sivThumb);
            downloadIcon = itemView.findViewById(R.id.ivDownload);
        }
    }
}
