// Stand-in for the mobile-ads SDK's load error (an ad service, not rebuilt): its message is what
// the callers log.
package v3;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
