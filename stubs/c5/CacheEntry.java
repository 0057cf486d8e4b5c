// Stand-in for the ad SDK's response cache entry (not served): body, ETag, server date and expiry
// (ttl, ms since the epoch; 0 when the response gives no max-age).
package c5;

import java.util.Map;

public class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long ttl;
    public Map<String, String> responseHeaders;
}
