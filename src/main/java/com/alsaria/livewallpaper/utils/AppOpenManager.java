/*
 * Shows an app-open ad when the app process comes to the foreground and keeps one loaded ad ready
 * for the next time. It observes the process lifecycle for ON_START and the activity lifecycle to
 * know which activity to show the ad in. On start, an ad that is loaded, still fresh and not
 * already on screen is shown; otherwise a new load is requested. Loading is asynchronous, and its
 * callback stores the ad and its load time, which isAdAvailable then checks. The ad unit id and
 * the showing flag are static, so all instances share them.
 */
package com.alsaria.livewallpaper.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c5.AdapterCreator;
import c5.AdRequestDataBuilder;
import c5.AdRequestDataConverter;
import c5.AdRequestData;
import c5.AdSize;
import c5.AppOpenLoadListener;
import c5.AppOpenAdConfig;
import c5.AppOpenAdLoader;
import c5.AppOpenAdLoaderFactory;
import c5.ClientApi;
import c5.AdClient;

import com.google.android.gms.common.internal.Preconditions;
import com.alsaria.livewallpaper.R;

import ads.request.AdLogger;

import callbacks.AdFinishedListener;

import java.util.Date;

import ads.AppOpenAdCallback;

import v3.LoadAdError;

import x3.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Checked in onStart so a second ad is not shown while one is on screen; nothing in this class
     * changes it.
     */
    public static boolean isShowingAd = false;
    public static String resumeAdUnitId = null;
    /**
     * Replaced on every load request and handed to the load listener in loadAd.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch at which appOpenAd was loaded; zero until the first load
     * succeeds.
     */
    public long loadTime = 0;
    public final Application application;
    /**
     * When false, onStart neither shows nor loads an ad.
     */
    public boolean showOnStart = true;
    public AdFinishedListener adFinishedListener;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registering in the constructor means this instance tracks every activity from then on
        // and receives process ON_START events.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        String defaultAdUnitId = application.getResources().getString(R.string.ADMOB_INTERSTITIAL_RESUME_UNIT_ID);
        // A stored ad unit id takes precedence over the bundled one
        resumeAdUnitId =
                PreferenceManager.getDefaultSharedPreferences(application)
                        .getString("KEY_AD_ID_ADMOB_INTERSTITIAL_OPEN_RESUME", defaultAdUnitId);
    }

    public void loadAd() {
        // A fresh ad is kept; otherwise a new request goes out, and once it loads it replaces any
        // expired ad.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // Failures are ignored, so the next onStart that finds no usable ad simply
                    // requests again.
                    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {}
                };
        AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData request = new AdRequestData(requestBuilder);
        Application context = this.application;
        String adUnitId = resumeAdUnitId;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        // A null context or ad unit id throws here, before any loader is built.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        AdRequestDataConverter requestConverter = AdRequestDataConverter.INSTANCE;
        try {
            AdSize adSize = AdSize.appOpen();
            ClientApi apiClient = AdClient.instance.clientApi;
            AppOpenAdLoader adLoader = (AppOpenAdLoader) new AppOpenAdLoaderFactory(apiClient, context, adSize, adUnitId, adapterCreator, 1).create(context, false);
            AppOpenAdConfig adConfig = new AppOpenAdConfig(1);
            // When no loader is returned, the request is dropped without a callback.
            if (adLoader != null) {
                adLoader.setConfig(adConfig);
                adLoader.setLoadListener(new AppOpenLoadListener(callback, adUnitId));
                // The request is turned into a Bundle together with the context before the loader
                // sends it.
                adLoader.loadAd(requestConverter.toBundle(context, request));
            }
        } catch (RemoteException e) {
            // A remote failure is only logged; no callback fires, so there is no ad until a later
            // load succeeds.
            AdLogger.warn("#007 Could not call remote method.", e);
        }
    }

    // A loaded ad is only used within four hours of loading
    public boolean isAdAvailable() {
        // Example: for an ad loaded at loadTime T, this is true up to T + 14,399,999 ms and false
        // from T + 14,400,000.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (4 * 3600000);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(showOnStart) {
            // An ad already on screen and a missing or stale ad both lead to the else branch.
            if(!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(AppOpenManager.this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // currentActivity is the last activity started or resumed, and it becomes null
                // after any activity is destroyed.
                appOpenAd.show(currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                // This start shows nothing; the load prepares an ad for the next ON_START.
                loadAd();
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
