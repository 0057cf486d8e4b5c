// Stand-in for the mobile-ads SDK's loader-failure helper (not served): logs why an ad loader could
// not be built and returns the failure for a placeholder loader (c5.jn).
package v3;

import ads.request.p0_2;
import c5.kn;

public final class d_2 {
    public static kn a(String message, Throwable e) {
        p0_2.j(message, e);
        return new kn(message);
    }
}
