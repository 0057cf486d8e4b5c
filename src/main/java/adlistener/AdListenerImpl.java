/*
 * Logs the two load outcomes of a native ad at debug level under the tag "TAG"; nothing else
 * reacts to them.
 */
package adlistener;

import android.util.Log;

import v3.AdListener;
import v3.LoadAdError;

/**
 * Native ad listener of the home screen; it only logs.
 */
public final class AdListenerImpl extends AdListener {
    @Override
    public void onAdLoaded() {
        Log.d("TAG", "Native ad loaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only the fixed message is logged; the error object is not read.
        Log.d("TAG", "Native ad failed to load.");
    }
}
