// Stand-in for the mobile-ads SDK's object wrapper for remote calls (an ad service, not rebuilt):
// holds the wrapped object.
package a5;

public final class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
