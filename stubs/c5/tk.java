// Stand-in for the mobile-ads SDK's client singleton (not served): f is the instance, b its client
// API handle.
package c5;

public final class tk {
    public static final tk f = new tk();
    public final rk b = new rk();
}
