// Stand-in for the ad SDK's network request error listener (not served); a request only holds it.
package c5;

public interface ErrorListener {
}
