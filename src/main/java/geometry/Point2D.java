/*
 * Mutable pair of float components. Each reverse method negates one component in place, so x 3
 * becomes -3 and y is unchanged.
 */
package geometry;

/**
 * A point or velocity in pixels. reverseX and reverseY flip the sign of one axis, which is how
 * moving content bounces off an edge.
 */
public class Point2D {
    public float x;
    public float y;

    public Point2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void reverseX() {
        x = -x;
    }

    public void reverseY() {
        y = -y;
    }
}
