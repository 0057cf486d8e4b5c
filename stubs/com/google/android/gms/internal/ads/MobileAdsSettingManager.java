// Stand-in for the mobile-ads SDK's settings manager (an ad service, not rebuilt): the one instance
// with the lock and the initializing and initialized flags that CustomAppUtils checks;
// createManager(context) makes the local manager, which has no ad service to reach and only records
// what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import c5.AdapterCreator;
import c5.InitializationUnavailableStatus;

public final class MobileAdsSettingManager {
    static MobileAdsSettingManager instance;
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public InitializationUnavailableStatus initializationStatus;
    public Manager manager;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void createManager(Context context) {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public String getVersionString() {
        // A fixed string; the real SDK reports its own version.
        return "0.0.0";
    }

    public static final class Manager {
        public AdapterCreator adapterCreator;
        public boolean initialized;

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void initialize() throws RemoteException {
            initialized = true;
        }

        // Takes the app's initialisation listener; without an ad service there is nothing to report.
        public void addInitializationListener(String unused, a5.ObjectWrapper<?> listener) throws RemoteException {
        }
    }
}
