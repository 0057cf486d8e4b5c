// Stand-in for the mobile-ads SDK's ad size (an ad service, not rebuilt); appOpen() is the app-open
// size.
package c5;

public final class AdSize {
    public static AdSize appOpen() {
        return new AdSize();
    }
}
