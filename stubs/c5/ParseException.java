// Stand-in for the ad SDK's parse failure (not served).
package c5;

public class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
