// Stand-in for the mobile-ads SDK's ad error (an ad service, not rebuilt): a code and a message,
// nothing more.
package v3;

/**
 * No domain or cause, unlike the SDK's AdError.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
