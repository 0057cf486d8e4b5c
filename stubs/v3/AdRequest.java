// Stand-in for the mobile-ads SDK's interstitial ad request and its builder (an ad service, not
// rebuilt); the callers set nothing on it.
package v3;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * No build() or setters, unlike the SDK's builder.
     */
    public static final class Builder {
    }
}
