// Stand-in for the mobile-ads SDK's settings manager (not served): the one instance (a()) with the
// lock b and the flags d (initialising) and e (initialised) that CustomAppUtils checks; c(context)
// makes the local manager c, which has no ad service to reach and only records what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import c5.aw;
import c5.cv0;

public final class b0_2 {
    static b0_2 instance;
    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public cv0 g;
    public Manager c;

    public static synchronized b0_2 a() {
        if (instance == null) {
            instance = new b0_2();
        }
        return instance;
    }

    public void c(Context context) {
        if (c == null) {
            c = new Manager();
        }
    }

    // The SDK version string.
    public String b() {
        return "0.0.0";
    }

    public static final class Manager {
        public aw adapterCreator;
        public boolean initialized;

        public void l1(aw adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void b() throws RemoteException {
            initialized = true;
        }

        // Takes the app's initialisation listener; without an ad service there is nothing to report.
        public void V1(String unused, a5.b_2<?> listener) throws RemoteException {
        }
    }
}
