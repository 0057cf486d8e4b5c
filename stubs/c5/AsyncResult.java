// Stand-in for the ad SDK's settable future (not served).
package c5;

import java.util.concurrent.CompletableFuture;

public class AsyncResult<T> extends CompletableFuture<T> {
}
