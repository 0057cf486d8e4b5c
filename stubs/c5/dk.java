// Stand-in for the mobile-ads SDK's ad size (not served); s() is the app-open size.
package c5;

public final class dk {
    public static dk s() {
        return new dk();
    }
}
