// Stand-in for the mobile-ads SDK's feature flag (not served): a is its value; with no ad server
// no other value is ever delivered.
package c5;

public final class eo<T> {
    public final T a;

    public eo(T value) {
        this.a = value;
    }
}
