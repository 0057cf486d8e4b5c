package com.alsaria.livewallpaper.utils;

import android.content.Context;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import c5.aw;
import c5.cv0;
import c5.ec0;
import c5.eo;
import c5.io;
import c5.uk;

import com.google.android.gms.internal.ads.b0_2;

import ads.request.p0_2;


/**
 * Application class that initializes the mobile ads SDK at most once, then creates the shared
 * AppOpenManager.
 */
public class CustomAppUtils extends MultiDexApplication {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext();
        // Mobile ads SDK initialization
        b0_2 settingManager = b0_2.a();
        // Runs under the manager's lock, and only while both flags are false. Setting d first
        // keeps a repeated onCreate from initializing twice.
        synchronized (settingManager.b) {
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true;
                try {
                    if (ec0.j == null) {
                        ec0.j = new ec0(12);
                    }
                    ec0.j.h(this, null);
                    settingManager.c(this);
                    settingManager.c.l1(new aw());
                    settingManager.c.b();
                    settingManager.c.V1(null, new a5.b_2<>(null));
                    io.a(this);
                    eo<Boolean> initFlag = io.i3;
                    if (!uk.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        p0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new cv0(settingManager);
                    }
                } catch (RemoteException e) {
                    // Initialization failure is only logged. The AppOpenManager below is still
                    // created.
                    p0_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Static, so other classes reach this one manager.
        CustomAppUtils.appOpenManager = new AppOpenManager(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
