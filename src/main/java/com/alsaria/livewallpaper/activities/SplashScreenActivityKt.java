/*
 * Splash screen that starts a remote config fetch, then either waits for a ready app-open ad or
 * loads an interstitial, and finally routes to the privacy, intro or home screen. When an app-open
 * manager exists and the device is offline, it only posts CollectionSplashHomeDelayedTask. When an
 * app-open ad is ready at start, the manager's call to onAdFinished leads to navigateToNextScreen;
 * otherwise loadAdThenNavigate requests the interstitial and posts SplashHomePreviewDelayedTask.
 * navigateToNextScreen goes on only if the installer is one of two listed packages, and it
 * finishes this activity on every path.
 */
package com.alsaria.livewallpaper.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import app.listeners.SplashHomePreviewDelayedTask;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.utils.AppOpenManager;
import com.alsaria.livewallpaper.utils.CustomAppUtils;

import callbacks.AdFinishedListener;

import config.RemoteConfigCompleteListener;

import app.listeners.CollectionSplashHomeDelayedTask;
import app.listeners.SplashAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import helpers.ConfigProvider;
import helpers.NetworkChecker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.collections.CollectionsKt;

import v3.AdRequest;

@SuppressLint("CustomSplashScreen")
public final class SplashScreenActivityKt extends AppCompatActivity implements AdFinishedListener {
    public Activity activity;
    public Handler handler;
    /**
     * Becomes true once onDestroy runs and is never reset.
     */
    public boolean destroyed;
    public e4.InterstitialAd interstitialAd;
    public boolean adShown;

    @SuppressLint("LongLogTag")
    public final void loadAdThenNavigate() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // The load outcome goes to SplashAdLoadCallback along with this activity.
        e4.InterstitialAd.load(this, getResources().getString(R.string.ADMOB_INTERSTITIAL_SPLASH_UNIT_ID), adRequest, new SplashAdLoadCallback(this));

        // SplashHomePreviewDelayedTask is posted after 3000 ms whether or not the interstitial has
        // loaded by then.
        this.handler.postDelayed(new SplashHomePreviewDelayedTask(this), 3000L);
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_splash_kt);
        this.activity = this;
        try {
            // Any exception while getting the remote config instance or adding the listener is
            // swallowed, so the splash flow goes on without it. The listener runs on the main
            // thread when the fetch completes.
            Task<String> fetchTask = l7.RemoteConfig.getInstance(com.google.firebase.AppHandle.getDefault()).fetchAndActivate();
            RemoteConfigCompleteListener completeListener = RemoteConfigCompleteListener.INSTANCE;
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            fetchTask.addOnCompleteListener(mainExecutor, completeListener);
        }
        catch(Exception e){
        }
        // Bound to the main thread's Looper; all the delayed tasks of this screen are posted on
        // it.
        this.handler = new Handler();
        if (CustomAppUtils.appOpenManager != null) {
            // Offline with an app-open manager present: CollectionSplashHomeDelayedTask is posted
            // after 2000 ms and no ad is requested. Without a manager, the offline case falls
            // through to the interstitial path.
            if (!NetworkChecker.isNetworkAvailable(this.activity)) {
                this.handler.postDelayed(new CollectionSplashHomeDelayedTask(this), 2000L);
                return;
            }
        }

        // The app-open path needs all three checks to pass: a manager exists, showOnStart is still
        // true, and isAdAvailable returns true.
        if (CustomAppUtils.appOpenManager != null && CustomAppUtils.appOpenManager.showOnStart && CustomAppUtils.appOpenManager.isAdAvailable()) {
            // When an app-open ad is ready to show at start, this activity registers as its
            // adFinishedListener and waits for onAdFinished instead of loading an interstitial.
            CustomAppUtils.appOpenManager.adFinishedListener = this;
        } else {
            this.loadAdThenNavigate();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy: marks the activity as destroyed, drops the interstitial
        // reference and turns off the manager's showOnStart.
        this.destroyed = true;
        this.interstitialAd = null;
        AppOpenManager appOpenManager = CustomAppUtils.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.showOnStart = false;
        }

    }

    public final void navigateToNextScreen() {
        Context context = this.activity;
        // getInstallerPackageName returns null for apps installed outside a store, for example
        // from a file or over adb. Such installs, and any installer not in this two-item list,
        // take the toast path and finish.
        List installers = CollectionsKt.listOf(new String[]{"com.android.vending", "com.google.android.feedback"});
        ArrayList validInstallers = new ArrayList(installers);
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        boolean installedFromStore = installerPackageName != null && validInstallers.contains(installerPackageName);

        if (!installedFromStore) {
            Toast.makeText(this.activity, "Apk not installed from Google Play Store", Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            Intent intent;
            // Missing keys count as false. If "is_privacy_shown" is false, the privacy screen
            // opens. If it is true and "is_demo_shown" is false, the intro screen opens with extra
            // "splash". If both are true, the home screen opens.
            if (ConfigProvider.getInstance().getBoolean(this.activity, "is_privacy_shown", false)) {
                ConfigProvider configProvider = ConfigProvider.getInstance();
                if (!configProvider.getBoolean(this.activity, "is_demo_shown", false)) {
                    intent = new Intent(this.activity, IntroScreenActivity.class);
                    intent.putExtra("splash", "splash");
                } else {
                    intent = new Intent(this.activity, HomeActivity.class);
                }

                this.startActivity(intent);
            } else {
                intent = new Intent(this.activity, PrivacyPolicyActivity.class);
                this.startActivity(intent);
            }
        }

        this.finish();
    }

    /**
     * Reached when this activity was registered as the app-open manager's adFinishedListener in
     * onCreate.
     */
    @Override
    public void onAdFinished() {
        this.navigateToNextScreen();
    }
}
