// Stand-in for the mobile-ads SDK's app-open ad config (not served): a is the orientation.
package c5;

public final class ik {
    public final int a;

    public ik(int orientation) {
        this.a = orientation;
    }
}
