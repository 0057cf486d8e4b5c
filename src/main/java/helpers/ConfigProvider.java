/*
 * Stateless singleton over two platform lookups: boolean values from the app's default
 * SharedPreferences, and the WallpaperManager check of which live wallpaper is current.
 */
package helpers;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.alsaria.livewallpaper.service.AnimateTextWallpaperService;

/**
 * Reads stored flags from the default shared preferences and tells whether this app's live
 * wallpaper is the current one.
 */
public final class ConfigProvider {
    public static final ConfigProvider instance = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return instance;
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public boolean isWallpaperEnabled(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo() is null for a static wallpaper, which counts as not enabled. Both the
        // package and the service class must match.
        return info != null && info.getPackageName().equals(context.getPackageName())
                && info.getServiceName().equals(AnimateTextWallpaperService.class.getName());
    }
}
