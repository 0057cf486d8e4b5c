// Stand-in for the ad SDK's raw network response (not served): body bytes and response headers.
package c5;

import java.util.Map;

public class RawNetworkResponse {
    public final byte[] data;
    public final Map<String, String> headers;

    public RawNetworkResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
