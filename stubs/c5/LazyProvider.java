// Stand-in for the ad SDK's lazy value provider (not served): get() makes or returns the value.
package c5;

public interface LazyProvider<T> {
    T get();
}
