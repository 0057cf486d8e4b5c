// Stand-in for Firebase's default app handle: firebase-common is served, but its FirebaseApp gives
// an app only from the app's Firebase configuration, which this project does not have.
// getDefault() gives the one default app.
package com.google.firebase;

public final class AppHandle {
    static final AppHandle DEFAULT = new AppHandle();

    public static AppHandle getDefault() {
        return DEFAULT;
    }
}
