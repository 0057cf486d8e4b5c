// Stand-in for the mobile-ads SDK's video options parcel (not served).
package c5;

import v3.q_2;

public final class un {
    public final q_2 a;

    public un(q_2 options) {
        this.a = options;
    }
}
