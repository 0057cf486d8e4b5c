// Stand-in for the mobile-ads SDK's loader-failure helper (an ad service, not rebuilt): logs why an
// ad loader could not be built and returns the failure for a placeholder loader
// (c5.FailedAdLoader).
package v3;

import ads.request.AdLogger;
import c5.AdLoaderFailure;

public final class AdLoaderFailureLog {
    public static AdLoaderFailure log(String message, Throwable e) {
        AdLogger.error(message, e);
        return new AdLoaderFailure(message);
    }
}
