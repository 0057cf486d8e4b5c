/*
 * Completion listener for a remote config task that only writes the result, or a failure line, to
 * the debug log. It keeps no state, so every caller shares the one INSTANCE.
 */
package config;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of the remote config fetch.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<String> {
    public static final RemoteConfigCompleteListener INSTANCE = new RemoteConfigCompleteListener();

    @Override
    public void onComplete(Task<String> task) {
        Log.d("RemoteConfig", task.isSuccessful() ? "Config params updated: " + task.getResult() : "Fetch failed");
    }
}
