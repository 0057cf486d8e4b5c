// Stand-in for the mobile-ads SDK's placeholder loader used when building a loader failed (not
// served): it has no listener, so loadAd(..) only logs the failure.
package c5;

import android.os.Bundle;

import ads.request.AdLogger;

public final class FailedAdLoader extends BuiltAdLoader {
    public final AdLoaderFailure failure;

    public FailedAdLoader(AdLoaderFailure failure) {
        super(null);
        this.failure = failure;
    }

    @Override
    public void loadAd(Bundle request) {
        AdLogger.info("Ad not loaded: " + failure.message);
    }
}
