// Stand-in for the mobile-ads SDK's ad listener wrapper (not served): a is the app's v3.b_2.
package c5;

import v3.b_2;

public final class vj {
    public final b_2 a;

    public vj(b_2 listener) {
        this.a = listener;
    }
}
