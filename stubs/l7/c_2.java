// Stand-in for Firebase Remote Config (not served; its server can't be had): f(app) gives the
// app's config, and K() its fetch, a real play-services Task that fails as no server answers.
package l7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.a_2;

import java.io.IOException;

public final class c_2 {
    static final c_2 DEFAULT = new c_2();

    public static c_2 f(a_2 app) {
        return DEFAULT;
    }

    public Task<String> K() {
        TaskCompletionSource<String> fetch = new TaskCompletionSource<>();
        fetch.setException(new IOException("No remote config server"));
        return fetch.getTask();
    }
}
