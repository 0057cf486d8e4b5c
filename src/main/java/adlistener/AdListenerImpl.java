package adlistener;

import android.util.Log;

import v3.b_2;
import v3.l_2;

/**
 * Native ad listener of the home screen; it only logs.
 */
public final class AdListenerImpl extends b_2 {
    @Override
    public void e() {
        Log.d("TAG", "Native ad loaded.");
    }

    @Override
    public void c(l_2 loadAdError) {
        Log.d("TAG", "Native ad failed to load.");
    }
}
