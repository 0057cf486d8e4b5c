// Stand-in for Firebase Remote Config (not served; its server can't be had): getInstance(app)
// gives the app's config, and fetchAndActivate() its fetch, a real play-services Task that fails as
// no server answers.
package l7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.AppHandle;

import java.io.IOException;

public final class RemoteConfig {
    static final RemoteConfig DEFAULT = new RemoteConfig();

    public static RemoteConfig getInstance(AppHandle app) {
        return DEFAULT;
    }

    /**
     * Task<String> here; the real fetchAndActivate gives a Task<Boolean>, true when fetched values
     * were activated.
     */
    public Task<String> fetchAndActivate() {
        TaskCompletionSource<String> fetch = new TaskCompletionSource<>();
        fetch.setException(new IOException("No remote config server"));
        return fetch.getTask();
    }
}
