package androidx.appcompat.widget;

import android.graphics.Color;

import java.util.Random;

/**
 * Colour source. Type 11 (the only one used): a() gives a random opaque colour.
 */
public final class d0_2 {
    public final int type;
    public final Random random = new Random();

    public d0_2(int type) {
        this.type = type;
    }

    public final int a() {
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
