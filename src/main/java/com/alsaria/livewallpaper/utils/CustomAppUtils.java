/*
 * Sets up the application process: MultiDex is installed when the base context attaches, then
 * onCreate initializes the ads SDK once, creates the shared AppOpenManager and enables AppCompat
 * vector drawables from resources.
 */
package com.alsaria.livewallpaper.utils;

import android.content.Context;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import c5.AdapterCreator;
import c5.InitializationUnavailableStatus;
import c5.EarlyInitializer;
import c5.AdFlag;
import c5.AdFlags;
import c5.AdSdkSettings;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import ads.request.AdLogger;


public class CustomAppUtils extends MultiDexApplication {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Mobile ads SDK initialization
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // The lock and both flags keep initialization to a single run; initializing is set before
        // the work starts, so any later caller skips it.
        synchronized (settingManager.lock) {
            if (!settingManager.initializing && !settingManager.initialized) {
                settingManager.initializing = true;
                try {
                    // The early initializer is created lazily and reused if it already exists.
                    if (EarlyInitializer.instance == null) {
                        EarlyInitializer.instance = new EarlyInitializer(12);
                    }
                    EarlyInitializer.instance.initialize(this, null);
                    settingManager.createManager(this);
                    settingManager.manager.setAdapterCreator(new AdapterCreator());
                    settingManager.manager.initialize();
                    settingManager.manager.addInitializationListener(null, new a5.ObjectWrapper<>(null));
                    AdFlags.load(this);
                    AdFlag<Boolean> initFlag = AdFlags.initializationAvailable;
                    // When the flag store reports initialization unavailable and the version
                    // string does not end in 0, a note is logged and the unavailable status
                    // replaces the one the manager set.
                    if (!AdSdkSettings.instance.flagStore.get(initFlag).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                        AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new InitializationUnavailableStatus(settingManager);
                    }
                } catch (RemoteException e) {
                    // The failure is only logged, and the rest of onCreate still runs, so the
                    // AppOpenManager is created either way.
                    AdLogger.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Kept in a static field so other code can reach this one manager; creating it here
        // registers its lifecycle observers before any activity starts.
        CustomAppUtils.appOpenManager = new AppOpenManager(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here loads the secondary dex files before onCreate runs any code
        // from them.
        MultiDex.install(this);
    }
}
