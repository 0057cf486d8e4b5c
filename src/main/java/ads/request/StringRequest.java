/*
 * A Volley request that sends a given body and headers and decodes the response body as a String,
 * using the charset named in Content-Type. The parsed string goes first to the Response listener
 * and then to the ResponseCallback.
 */
package ads.request;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class StringRequest extends Request<String> {
 public final Object lock = new Object();
 public final Response.Listener<String> listener;
 public final Map headers;
 public final byte[] body;
 public final ResponseCallback callback;

 public StringRequest(int method, String url, ResponseCallback callback, Response.ErrorListener errorListener, byte[] body, Map headers, Response.Listener<String> listener) {
  super(method, url, errorListener);
  this.body=body;
  this.headers=headers;
  this.listener = listener;
  this.callback = callback;
 }



 @Override
 public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
  String parsed;
  try {
   byte[] data = networkResponse.data;
   Map<String, String> responseHeaders = networkResponse.headers;
   // Charset from the Content-Type header, ISO-8859-1 when none is given
   String charset = "ISO-8859-1";
   if (responseHeaders != null) {
    String contentType = responseHeaders.get("Content-Type");
    if (contentType != null) {
     // The first segment is the media type and is skipped. For example, "text/html; charset=UTF-8"
     // yields the pair [charset, UTF-8], so charset becomes UTF-8. Only a lowercase charset key
     // containing exactly one = matches.
     String[] params = contentType.split(";", 0);
     for (int i = 1; i < params.length; i++) {
      String[] pair = params[i].trim().split("=", 0);
      if (pair.length == 2 && pair[0].equals("charset")) {
       charset = pair[1];
       break;
      }
     }
    }
   }
   parsed = new String(data, charset);
  } catch (UnsupportedEncodingException e) {
   byte[] data = networkResponse.data;
   parsed = new String(data);
  }
  Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
  return Response.success(parsed, cacheEntry);
 }

 @Override
 public final void deliverResponse(String response) {
  this.listener.onResponse(response);
  ResponseCallback currentCallback;
  // The callback is read under the lock, then invoked outside it.
  synchronized (this.lock) {
   currentCallback = this.callback;
  }
  currentCallback.onResponse(response);
 }

 @Override
 public final Map<String, String> getHeaders() {
  Map map = this.headers;
  // A null header map is sent as an empty map.
  return map == null ? Collections.emptyMap() : map;
 }

 @Override
 public final byte[] getBody() {
  return this.body;
 }
}
