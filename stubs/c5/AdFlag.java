// Stand-in for the ad SDK's typed setting flag (an ad service, not rebuilt): defaultValue is its
// value while no ad server sends another.
package c5;

public final class AdFlag<T> {
    public final T defaultValue;

    public AdFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
