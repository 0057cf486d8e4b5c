// Stand-in for the mobile-ads SDK's loader-build failure (an ad service, not rebuilt): its message.
package c5;

public final class AdLoaderFailure {
    public final String message;

    public AdLoaderFailure(String message) {
        this.message = message;
    }
}
