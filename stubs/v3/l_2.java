// Stand-in for the mobile-ads SDK's load error (not served): b is the message the callers log.
package v3;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
