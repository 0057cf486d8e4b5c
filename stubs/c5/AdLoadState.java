// Stand-in for the ad SDK's load state (an ad service, not rebuilt): the load's future and its
// response bytes.
package c5;

import java.util.concurrent.Future;

public class AdLoadState {
    public Future<?> loadFuture;
    public ResponseBuffer response;
}
