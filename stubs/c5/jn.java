// Stand-in for the mobile-ads SDK's placeholder loader used when building a loader failed (not
// served): it has no listener, so o2(..) only logs the failure.
package c5;

import android.os.Bundle;

import ads.request.p0_2;

public final class jn extends gl {
    public final kn failure;

    public jn(kn failure) {
        super(null);
        this.failure = failure;
    }

    @Override
    public void o2(Bundle request) {
        p0_2.f("Ad not loaded: " + failure.a);
    }
}
