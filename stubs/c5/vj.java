// Stand-in for the mobile-ads SDK's ad listener wrapper (not served): a is the app's v3.AdListener.
package c5;

import v3.AdListener;

public final class vj {
    public final AdListener a;

    public vj(AdListener listener) {
        this.a = listener;
    }
}
