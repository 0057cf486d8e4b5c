// Stand-in for the mobile-ads SDK's ad error (not served): a code and a message, nothing more.
package v3;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
