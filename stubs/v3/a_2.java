// Stand-in for the mobile-ads SDK's ad error as the full-screen callback receives it (not served);
// it is the same thing as v3.AdError, so it only extends it.
package v3;

public class a_2 extends AdError {
    public a_2(int code, String message) {
        super(code, message);
    }
}
