// Stand-in for the mobile-ads SDK's app-open ad config (an ad service, not rebuilt): the
// orientation.
package c5;

public final class AppOpenAdConfig {
    public final int orientation;

    public AppOpenAdConfig(int orientation) {
        this.orientation = orientation;
    }
}
