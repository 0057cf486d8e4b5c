// Stand-in for the mobile-ads SDK's loader-build failure (not served): its message.
package c5;

public final class AdLoaderFailure {
    public final String message;

    public AdLoaderFailure(String message) {
        this.message = message;
    }
}
