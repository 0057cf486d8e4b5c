// Stand-in for the mobile-ads SDK's interstitial ad request and its builder (not served); the
// callers set nothing on it.
package v3;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
