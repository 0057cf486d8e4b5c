// Stand-in for the ad SDK's parse failure (an ad service, not rebuilt).
package c5;

public class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
