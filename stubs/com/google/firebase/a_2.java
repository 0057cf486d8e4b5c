// Stand-in for Firebase's app handle (not served): b() gives the one default app.
package com.google.firebase;

public final class a_2 {
    static final a_2 DEFAULT = new a_2();

    public static a_2 b() {
        return DEFAULT;
    }
}
