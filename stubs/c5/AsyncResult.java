// Stand-in for the ad SDK's settable future (an ad service, not rebuilt).
package c5;

import java.util.concurrent.CompletableFuture;

public class AsyncResult<T> extends CompletableFuture<T> {
}
