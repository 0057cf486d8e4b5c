// Stand-in for the ad SDK's parsed network response (not served): the parsed result and its cache
// entry.
package c5;

public class NetworkResponse {
    public final Object result;
    public final CacheEntry cacheEntry;

    public NetworkResponse(Object result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
