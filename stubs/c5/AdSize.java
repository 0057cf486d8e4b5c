// Stand-in for the mobile-ads SDK's ad size (not served); appOpen() is the app-open size.
package c5;

public final class AdSize {
    public static AdSize appOpen() {
        return new AdSize();
    }
}
