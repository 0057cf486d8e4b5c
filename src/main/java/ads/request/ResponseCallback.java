/*
 * One-method hook through which a request hands back its response text.
 */
package ads.request;

/** StringRequest's callback: gets the decoded response after the listener. */
public interface ResponseCallback {
  void onResponse(String response);
}
