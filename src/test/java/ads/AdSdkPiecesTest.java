/*
 * Robolectric tests that pin the behaviour of small ad-SDK pieces: the advertising-id binder
 * proxy, a Volley string request, the three constructor modes of AdSetupTask, and the value
 * semantics of AdRange. Each test builds its inputs directly, with AsyncResult futures completed
 * up front so no call blocks. The assertions record exact outputs, such as charset fallback,
 * delivery order and settings reset values, so a change in any of these pieces fails here first.
 */
package ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ads.identifier.AdvertisingIdServiceProxy;
import ads.request.AdRange;
import ads.request.AdSetupTask;
import ads.request.StringRequest;
import c5.AdBundleInputs;
import c5.AdLoadState;
import c5.AsyncResult;
import c5.ByteParserImpl;
import c5.ResponseBuffer;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.google.android.gms.internal.ads.AppBundleInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {
    /**
     * The interface descriptor that the proxy writes and IdService checks; if the two differ,
     * enforceInterface throws.
     */
    static final String TOKEN = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** The service side: checks the token and answers getId (1), setOptOutEnabled (2), isLimit.. (6). */
    static final class IdService extends Binder {
        final List<Boolean> optOuts = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // writeNoException puts the no-error header at the start of every reply, before the
            // result.
            data.enforceInterface(TOKEN);
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("id-42");
            } else if (code == 2) {
                // Booleans travel as ints, and each one is recorded so the test can check the
                // order of the calls.
                boolean enabled = data.readInt() != 0;
                optOuts.add(enabled);
                reply.writeInt(enabled ? 1 : 0);
            } else if (code == 6) {
                reply.writeInt(1);
            } else {
                // Returning false tells the binder that the code was not handled.
                return false;
            }
            return true;
        }
    }

    @Test
    public void advertisingIdProxyMakesTheThreeTransactions() throws Exception {
        // Both sides run in one process, and transact on a local Binder calls onTransact directly.
        IdService service = new IdService();
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertEquals("id-42", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        // setOptOutEnabled returns the value the service echoed back: false, then true.
        assertFalse(proxy.setOptOutEnabled(false));
        assertTrue(proxy.setOptOutEnabled(true));
        assertEquals(List.of(false, true), service.optOuts);
        // asBinder returns the same binder the proxy was built with.
        assertSame(service, proxy.asBinder());
    }

    /**
     * Builds a response whose body is the UTF-8 bytes of text, with a Content-Type header only
     * when one is given.
     */
    static NetworkResponse raw(String text, String contentType) {
        return new NetworkResponse(text.getBytes(StandardCharsets.UTF_8),
                contentType == null ? null : Collections.singletonMap("Content-Type", contentType));
    }

    @Test
    public void stringRequestDecodesWithTheContentTypeCharsetElseIsoLatin1() {
        // Argument order as used here: method, url, callback, a null, body, headers, listener.
        StringRequest request = new StringRequest(0, "http://127.0.0.1/", r -> { }, null, null, null, r -> { });
        // With charset=UTF-8 the bytes decode back to the original text, with é intact.
        assertEquals("h\u00e9llo", request.parseNetworkResponse(raw("h\u00e9llo", "text/plain; charset=UTF-8")).result);
        // No charset, or no header at all: the UTF-8 bytes are read as ISO-8859-1.
        assertEquals("h\u00c3\u00a9llo", request.parseNetworkResponse(raw("h\u00e9llo", "text/plain")).result);
        Response<String> plain = request.parseNetworkResponse(raw("h\u00e9llo", null));
        assertEquals("h\u00c3\u00a9llo", plain.result);
        // The charset key is case-sensitive.
        assertEquals("h\u00c3\u00a9llo", request.parseNetworkResponse(raw("h\u00e9llo", "text/plain; Charset=UTF-8")).result);
    }

    @Test
    public void stringRequestDeliversToListenerThenCallbackAndGivesHeadersAndBody() {
        List<String> calls = new ArrayList<>();
        byte[] body = {1, 2};
        StringRequest request = new StringRequest(1, "http://127.0.0.1/", r -> calls.add("callback " + r), null,
                body, Collections.singletonMap("X-A", "1"), r -> calls.add("listener " + r));
        // deliverResponse calls the listener first and then the callback, each with the same
        // string.
        request.deliverResponse("ok");
        assertEquals(List.of("listener ok", "callback ok"), calls);
        assertEquals("1", request.getHeaders().get("X-A"));
        // getBody returns the very array that was passed in.
        assertSame(body, request.getBody());
        StringRequest bare = new StringRequest(1, "http://127.0.0.1/", r -> { }, null, null, null, r -> { });
        // Null headers come back as an empty map, while a null body stays null.
        assertTrue(bare.getHeaders().isEmpty());
        assertNull(bare.getBody());
    }

    @Test
    public void setupTaskType0SetsUpWebViewSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The settings start from changed values (zoom 150, content access on), so the asserts
        // prove that AdSetupTask resets them.
        WebSettings settings = new WebView(context).getSettings();
        settings.setTextZoom(150);
        settings.setAllowContentAccess(true);
        // With the settings constructor, call() returns TRUE after applying storage, zoom and
        // content-access settings.
        assertEquals(Boolean.TRUE, new AdSetupTask(context, settings).call());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertEquals(100, settings.getTextZoom());
        assertFalse(settings.getAllowContentAccess());
    }

    /**
     * Builds a load state whose future is already complete and whose response buffer holds the
     * given bytes.
     */
    static AdLoadState loaded(byte[] bytes) {
        AdLoadState state = new AdLoadState();
        AsyncResult<Object> load = new AsyncResult<>();
        load.complete("done");
        state.loadFuture = load;
        state.response = new ResponseBuffer();
        state.response.write(bytes, 0, bytes.length);
        return state;
    }

    @Test
    public void setupTaskType1WaitsForTheLoadAndParsesItsResponse() throws Exception {
        ByteParserImpl parser = new ByteParserImpl();
        // After a good load, call() returns null and the parser holds the bytes as text.
        assertNull(new AdSetupTask(loaded("ad body".getBytes(StandardCharsets.UTF_8)), parser).call());
        assertEquals("ad body", parser.text);
        // A parse failure is swallowed.
        ByteParserImpl other = new ByteParserImpl();
        // The single 0xff byte leaves the parser's text null, and call() still returns null.
        assertNull(new AdSetupTask(loaded(new byte[]{(byte) 0xff}), other).call());
        assertNull(other.text);
        // A failed load escapes from call().
        AdLoadState failed = loaded(new byte[0]);
        AsyncResult<Object> failing = new AsyncResult<>();
        failing.completeExceptionally(new IllegalStateException("load failed"));
        // With a future completed exceptionally, call() throws ExecutionException, and its cause
        // is the original exception.
        failed.loadFuture = failing;
        try {
            new AdSetupTask(failed, parser).call();
            fail();
        } catch (ExecutionException expected) {
            assertEquals("load failed", expected.getCause().getMessage());
        }
    }

    @Test
    public void setupTaskType2BuildsTheBundleInfoFromItsInputs() throws Exception {
        AdBundleInputs inputs = new AdBundleInputs();
        inputs.packageName = "pkg";
        inputs.versionName = "1.2";
        inputs.itemList = List.of("a");
        AsyncResult<String> deferred = new AsyncResult<>();
        deferred.complete("deferred");
        // deferredValue supplies a future; info.deferredValue ends up holding its completed
        // string, not the future itself.
        inputs.deferredValue = () -> deferred;
        Bundle bundle = new Bundle();
        AsyncResult<Bundle> bundleFuture = new AsyncResult<>();
        bundleFuture.complete(bundle);
        // The inputs-and-Bundle-future constructor yields an AppBundleInfo that carries the same
        // Bundle instance.
        AppBundleInfo info = (AppBundleInfo) new AdSetupTask(inputs, bundleFuture).call();
        assertSame(bundle, info.bundle);
        assertEquals("pkg", info.packageName);
        assertEquals(List.of("a"), info.itemList);
        assertEquals("deferred", info.deferredValue);
        assertEquals("1.2", info.versionName);
        assertNull(info.i);
    }

    @Test
    public void adRangeEqualityHashAndDescription() {
        // Arguments follow the order that toString names: name, minBound, maxBound, percent,
        // count.
        AdRange range = new AdRange("r", 1.0, 2.0, 0.5, 3);
        assertEquals(range, new AdRange("r", 1.0, 2.0, 0.5, 3));
        assertEquals(range.hashCode(), new AdRange("r", 1.0, 2.0, 0.5, 3).hashCode());
        // Each line below changes a single field, proving that every field takes part in equals.
        assertNotEquals(range, new AdRange("s", 1.0, 2.0, 0.5, 3));
        assertNotEquals(range, new AdRange("r", 1.5, 2.0, 0.5, 3));
        assertNotEquals(range, new AdRange("r", 1.0, 2.5, 0.5, 3));
        assertNotEquals(range, new AdRange("r", 1.0, 2.0, 0.6, 3));
        assertNotEquals(range, new AdRange("r", 1.0, 2.0, 0.5, 4));
        // An object of another type never compares equal.
        assertNotEquals(range, "r");
        // Null names and a NaN percent still compare equal, so percent is not compared with ==.
        assertEquals(new AdRange(null, 1, 2, Double.NaN, 0), new AdRange(null, 1, 2, Double.NaN, 0));
        AdRange nanBound = new AdRange("r", Double.NaN, 2, 0, 0);
        // A NaN minBound makes a range unequal even to itself, so the bounds are compared by
        // value, unlike percent.
        assertNotEquals(nanBound, nanBound);
        // toString lists all five fields in constructor order.
        assertEquals("AdRange{name=r, minBound=1.0, maxBound=2.0, percent=0.5, count=3}", range.toString());
    }
}
