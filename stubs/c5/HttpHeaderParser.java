// Stand-in for the ad SDK's HTTP header parser (not served): builds a cache entry from the ETag,
// Date and Cache-Control max-age headers.
package c5;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.Map;

public final class HttpHeaderParser {
    public static CacheEntry parseCacheEntry(RawNetworkResponse response) {
        Map<String, String> headers = response.headers == null ? Collections.emptyMap() : response.headers;
        long now = System.currentTimeMillis();
        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.responseHeaders = headers;
        String date = headers.get("Date");
        if (date != null) {
            try {
                entry.serverDate = ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                entry.serverDate = 0;
            }
        }
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.startsWith("max-age=")) {
                    try {
                        entry.ttl = now + Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException e) {
                        entry.ttl = 0;
                    }
                }
            }
        }
        return entry;
    }
}
