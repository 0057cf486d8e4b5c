package app.attrs;

import com.alsaria.livewallpaper.R;

/**
 * The attributes of AnimateTextOnImagePreview, read by index 0..13 in its constructor
 * (res/values/attrs.xml keeps them in that order).
 */
public final class ThemeAttrs {
    public static final int[] themeAttrs = R.styleable.AnimateTextOnImagePreview;
}
