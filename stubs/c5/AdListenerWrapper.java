// Stand-in for the mobile-ads SDK's ad listener wrapper (an ad service, not rebuilt): holds the
// app's v3.AdListener.
package c5;

import v3.AdListener;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
