// Stand-in for the ad SDK's network request base (not served): method, url and error listener;
// subclasses parse the raw response, deliver the result and give headers and body.
package c5;

import java.util.Map;

public abstract class NetworkRequest {
    public final int method;
    public final String url;
    public final ErrorListener errorListener;

    public NetworkRequest(int method, String url, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract NetworkResponse parseNetworkResponse(RawNetworkResponse networkResponse);

    public abstract void deliverResponse(Object response);

    public abstract Map<String, String> getHeaders();

    public abstract byte[] getBody();
}
