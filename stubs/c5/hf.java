// Stand-in for the mobile-ads SDK's app-open load listener wrapper (not served): a is the app's
// load callback, b the ad unit id.
package c5;

public final class hf {
    public final x3.a_2.a_3 a;
    public final String b;

    public hf(x3.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
