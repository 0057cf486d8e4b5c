package listeners;

/**
 * Marks the screen that hosts the wallpaper collection list.
 */
public interface CollectionCallback {
}
