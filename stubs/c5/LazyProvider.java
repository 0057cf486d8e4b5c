// Stand-in for the ad SDK's lazy value provider (an ad service, not rebuilt): get() makes or
// returns the value.
package c5;

public interface LazyProvider<T> {
    T get();
}
