// Stand-in for the mobile-ads SDK's "initialisation unavailable" status (not served), made for the
// settings manager a.
package c5;

import com.google.android.gms.internal.ads.b0_2;

public final class cv0 {
    public final b0_2 a;

    public cv0(b0_2 manager) {
        this.a = manager;
    }
}
