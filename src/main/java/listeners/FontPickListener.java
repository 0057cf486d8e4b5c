/*
 * One callback per selection; implementers identify the font by position alone.
 */
package listeners;

/**
 * Told which font row was picked in a FontAdapter; FontAdapter passes null as the name and the
 * row's position, which is the font index.
 */
public interface FontPickListener {
    void onFontSelected(String fontName, int position);
}
