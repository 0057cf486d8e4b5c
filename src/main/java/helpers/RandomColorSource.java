/*
 * Each nextColor() call draws red, green and blue independently in 0..255 from one shared Random,
 * and Color.rgb always sets alpha to 255.
 */
package helpers;

import android.graphics.Color;

import java.util.Random;

/**
 * Colour source. Type 11 (the only one used): nextColor() gives a random opaque colour.
 */
public final class RandomColorSource {
    public final int type;
    public final Random random = new Random();

    public RandomColorSource(int type) {
        this.type = type;
    }

    public final int nextColor() {
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
