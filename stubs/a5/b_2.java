// Stand-in for the mobile-ads SDK's object wrapper for remote calls (not served): a is the wrapped
// object.
package a5;

public final class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
