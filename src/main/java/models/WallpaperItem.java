/*
 * Plain data holder with public fields; all three are null until assigned.
 */
package models;

/**
 * One wallpaper of the collection: its name, the local file path and the URL it is downloaded from.
 */
public class WallpaperItem {
    public String wallpaperName;
    public String wallpaperPath;
    public String wallpaperUrl;
}
