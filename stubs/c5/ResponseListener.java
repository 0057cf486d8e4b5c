// Stand-in for the ad SDK's network response listener (not served): gets the decoded body.
package c5;

public interface ResponseListener {
    void onResponse(String response);
}
