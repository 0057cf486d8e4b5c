/*
 * Sets up the home screen: it inflates the layout, binds its views, shows or hides the ad area by
 * network state, loads an interstitial and a native ad, and wires two navigation taps. The
 * interstitial is kept in a field and refreshed by loadInterstitialAd, which runs once in
 * onViewCreated and again from HomeAdCallback after each dismissal. The open-on-close flags are
 * shared with that callback, so a chosen screen opens only after the ad closes. All view fields
 * are bound in onViewCreated and are null before it runs.
 */
package com.alsaria.livewallpaper.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import c5.AdapterCreator;
import c5.AdRequestDataBuilder;
import c5.AdRequestDataConverter;
import c5.AdRequestData;
import c5.NativeAdOptionsParcel;
import c5.NativeAdLoadedListener;
import c5.AdLoaderBuilder;
import c5.FailedAdLoader;
import c5.AdLoaderFailure;
import c5.AdLoaderBuilderFactory;
import c5.ClientApi;
import c5.AdClient;
import c5.VideoOptionsParcel;
import c5.AdListenerWrapper;

import com.google.android.gms.common.internal.Preconditions;
import com.alsaria.livewallpaper.R;

import ads.request.AdLogger;

import app.listeners.CollectionSplashHomeDelayedTask;
import app.listeners.NavigationClickListener;
import app.listeners.ObjectFactory;
import app.listeners.SetBackedEntryFactory;
import app.listeners.SettingsClickListener;
import app.listeners.SplashHomePreviewDelayedTask;

import e4.InterstitialAdLoadCallback;

import adlistener.AdListenerImpl;

import nativead.NativeAdLoadListener;

import helpers.NetworkChecker;

import v3.AdLoader;
import v3.AdRequest;
import v3.VideoOptions;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends Fragment {

    /**
     * This holds the latest loaded interstitial, or null after a failed load, and is replaced on
     * every successful load.
     */
    public e4.InterstitialAd interstitialAd;
    /**
     * HomeAdCallback reads and clears this flag; when it is true, the wallpaper settings screen
     * opens once the ad is dismissed.
     */
    public boolean openSettingsOnAdClose;
    /**
     * This flag works the same way as the one above, but for the LED screen.
     */
    public boolean openLedOnAdClose;

    /**
     * The handler is created with no arguments in onViewCreated, so it is bound to the main
     * thread's looper.
     */
    public Handler mainHandler;
    public Runnable showAdRunnable;

    /**
     * These views are bound in onViewCreated and stay null until then.
     */
    public LinearLayout adHolder;
    public FrameLayout adPlaceholder;
    public TextView adLoadText;
    public LinearLayout homeLedLayout;
    public LinearLayout liveWallpaperLayout;
    public TextView showingAdText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without a bundle, hence the guard.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Initialize views
        View contentView = view.findViewById(R.id.contentMain);
        // If the id is missing from the layout, this throws with the given message instead of
        // failing later on a null cast.
        Intrinsics.checkNotNullExpressionValue(contentView, "view.findViewById(R.id.contentMain)");
        ConstraintLayout content = (ConstraintLayout) contentView;

        View adHolderView = view.findViewById(R.id.ll_ad_holder);
        Intrinsics.checkNotNullExpressionValue(adHolderView, "view.findViewById(R.id.ll_ad_holder)");
        adHolder = (LinearLayout) adHolderView;

        View adPlaceholderView = view.findViewById(R.id.fl_adplaceholder);
        Intrinsics.checkNotNullExpressionValue(adPlaceholderView, "view.findViewById(R.id.fl_adplaceholder)");
        adPlaceholder = (FrameLayout) adPlaceholderView;

        View tvAdLoad = view.findViewById(R.id.tv_ad_load);
        Intrinsics.checkNotNullExpressionValue(tvAdLoad, "view.findViewById(R.id.tv_ad_load)");
        adLoadText = (TextView) tvAdLoad;

        View llHomeLed = view.findViewById(R.id.llHomeLed);
        Intrinsics.checkNotNullExpressionValue(llHomeLed, "view.findViewById(R.id.llHomeLed)");
        homeLedLayout = (LinearLayout) llHomeLed;

        View llLiveWallpaper = view.findViewById(R.id.llLiveWallpaper);
        Intrinsics.checkNotNullExpressionValue(llLiveWallpaper, "view.findViewById(R.id.llLiveWallpaper)");
        liveWallpaperLayout = (LinearLayout) llLiveWallpaper;

        View tvShowingAd = view.findViewById(R.id.tv_showing_ad);
        Intrinsics.checkNotNullExpressionValue(tvShowingAd, "view.findViewById(R.id.tv_showing_ad)");
        showingAdText = (TextView) tvShowingAd;

        // The braced block that follows runs immediately and overwrites both fields, so the
        // runnable that remains is a SplashHomePreviewDelayedTask.
        mainHandler = new Handler();
        showAdRunnable = new CollectionSplashHomeDelayedTask(this);
        {
            mainHandler = new Handler();
            showAdRunnable = new SplashHomePreviewDelayedTask(this);
        }

        // When offline, GONE hides the ad holder and the loading text and frees their layout
        // space, so no empty placeholder is shown.
        if (NetworkChecker.isNetworkAvailable(getContext())) {
            adHolder.setVisibility(View.VISIBLE);
            adLoadText.setVisibility(View.VISIBLE);
        } else {
            adHolder.setVisibility(View.GONE);
            adLoadText.setVisibility(View.GONE);
        }

        // Interstitial Ads
        loadInterstitialAd();

        // Native ad: build the loader with its listeners and options, then request an ad
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // This makes video in the native ad start muted.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        Context context = getContext();
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_HOME_UNIT_ID);
        // This fails fast with the given message if the fragment has no context.
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientApi client = AdClient.instance.clientApi;
        AdapterCreator adapter = ObjectFactory.create(client);
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderFactory(client, context, adUnitId, adapter).create(context, false);
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
        try {
            // Each builder step has its own try block, so a RemoteException in one step is logged
            // and the remaining steps still run.
            builder.setNativeAdLoadedListener(new NativeAdLoadedListener(nativeAdListener));
        } catch (RemoteException e) {
            AdLogger.error("Failed to add google native ad listener", e);
        }
        AdListenerImpl adListener = new AdListenerImpl();
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.error("Failed to set AdListener.", e);
        }
        try {
            // The muted video setting reaches the native request through the VideoOptionsParcel
            // wrapping videoOptions.
            builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, builder.build(), AdRequestDataConverter.INSTANCE);
        } catch (RemoteException e) {
            AdLoaderFailure failedLoader = v3.AdLoaderFailureLog.log("Failed to build AdLoader.", e);
            // If building fails, an AdLoader around a FailedAdLoader is used instead, so the
            // loadAd call below still has a loader to call.
            adLoader = new AdLoader(context, new FailedAdLoader(failedLoader), AdRequestDataConverter.INSTANCE);
        }
        AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
        // One test device id is added to the request before it is built.
        AdRequestData adRequest = SetBackedEntryFactory.addTestDeviceAndBuild(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        try {
            // The request is converted to a bundle using the loader's context. A failure here is
            // only logged, and this method makes no retry.
            adLoader.loader.loadAd(adLoader.requestConverter.toBundle(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to load ad.", e);
        }

        LinearLayout homeLed = homeLedLayout;
        // This guard throws if the field is null; it is assigned earlier in this method.
        if (homeLed == null) Intrinsics.throwUninitializedPropertyAccessException("llHomeLed");
        // Each tile's listener receives this fragment.
        homeLed.setOnClickListener(new NavigationClickListener(this));
        LinearLayout liveWp = liveWallpaperLayout;
        if (liveWp == null) Intrinsics.throwUninitializedPropertyAccessException("llLiveWallpaper");
        liveWp.setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * Builds a default request and loads the home interstitial. On success, the ad is stored and
     * gets a new HomeAdCallback; on failure, the field is cleared.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        e4.InterstitialAd.load(this.getContext(), this.getResources().getString(R.string.ADMOB_INTERSTITIAL_HOME_UNIT_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(v3.LoadAdError adError) {
                Log.i("TAG", adError.message);
                // Clearing the field means a failed load leaves no earlier ad in place for reuse.
                HomeFragment.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(e4.InterstitialAd interstitialAd) {
                HomeFragment.this.interstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                // The callback is attached to each ad instance as it loads, so every replacement
                // ad also triggers the dismissal handling.
                interstitialAd.setFullScreenContentCallback(new HomeAdCallback(HomeFragment.this));
            }
        });

    }
}
