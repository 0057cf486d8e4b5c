/*
 * Two callbacks, one per palette, tell the listener which colour the chosen string applies to.
 */
package listeners;

/**
 * Told which swatch was picked in a ColorAdapter: the main palette gives the text colour, the
 * other palette the background colour, each as a "#RRGGBB" string.
 */
public interface ColorPickListener {
    void onTextColorSelected(String color);

    void onBackgroundColorSelected(String color);
}
