/*
 * Shows a two-column grid of ten live wallpapers, lets the user preview one and returns the choice
 * to the caller as a Gson string in the "liveWallpaper" extra. onCreate builds the items, attaches
 * a WallpaperAdapter that gets this activity as its CollectionCallback, creates the local
 * wallpaper folder if needed and starts one interstitial and one native ad load. loadPreview and
 * returnWallpaperResult both read selectedWallpaper, and returnWallpaperResult also stores its
 * path in preferences before finishing. A result from a started activity that carries the same
 * extra is passed on to this activity's caller, and back first closes an open preview.
 */
package com.alsaria.livewallpaper.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import app.listeners.CollectionSplashHomeDelayedTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import com.github.chrisbanes.photoview.PhotoView;
import com.alsaria.livewallpaper.R;

import ads.request.AdLogger;

import app.listeners.SetBackedEntryFactory;
import app.listeners.ObjectFactory;
import app.listeners.LiveWallpaperCollectionEmptyAdCallback;
import app.listeners.LiveWallpaperCollectionAdLoadCallback;
import app.listeners.NavigationClickListener;
import app.listeners.SettingsClickListener;

import androidx.appcompat.app.AppCompatActivity;

import listeners.CollectionCallback;

import models.WallpaperItem;

import helpers.NetworkChecker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ui.wallpaper.WallpaperAdapter;

import v3.VideoOptions;

public class LiveWallpaperCollectionActivity extends AppCompatActivity implements CollectionCallback {
    public FrameLayout adContainer;
    public WallpaperAdapter wallpaperAdapter;
    public PhotoView previewView;
    public Group previewGroup;
    public Group backGroup;
    public ImageView doneButton;
    public RecyclerView wallpaperList;
    /**
     * loadPreview does nothing while this is null, but returnWallpaperResult reads its
     * wallpaperPath with no check.
     */
    public WallpaperItem selectedWallpaper;
    public e4.InterstitialAd interstitialAd;
    public boolean returnResultOnAdClose;
    /**
     * handler and showAdRunnable are both created in onCreate, and onDestroy removes
     * showAdRunnable from handler, so the two fields must keep pointing at the same pair of
     * objects.
     */
    public Handler handler;
    public Runnable showAdRunnable;
    public Activity activity;
    public TextView showingAdText;

    /**
     * Requires selectedWallpaper to be set, since its wallpaperPath is read without a null check.
     * The path is stored with apply(), which writes in the background, so finish() does not wait for
     * it.
     */
    public final void returnWallpaperResult() {
        // The key "prefWallpaperPath" in the private "prefWallpaperSettings" file gets
        // wallpaperPath, the local file path, never the download URL kept in wallpaperUrl.
        SharedPreferences wallpaperPreference = this.getSharedPreferences("prefWallpaperSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = wallpaperPreference.edit();
        editor.putString("prefWallpaperPath", this.selectedWallpaper.wallpaperPath);
        editor.apply();
        Gson gson = new Gson();
        // The same serialized form is read back by Gson.fromJson in onActivityResult, so both
        // sides must keep using Gson.
        String response = gson.toJson(this.selectedWallpaper);
        // The result must be set before finish(), because the result is handed back to the caller
        // as the activity finishes.
        setResult(Activity.RESULT_OK, new Intent().putExtra("liveWallpaper", response));
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_live_wallpaper_collection);
        // activity is just this, used below as the Context for files, the layout manager, the
        // adapter and the native ad loader.
        this.activity = this;
        this.doneButton = this.findViewById(R.id.ivDone);
        this.previewView = this.findViewById(R.id.pwPreview);
        showingAdText= this.findViewById(R.id.tv_showing_ad);

        this.previewGroup = this.findViewById(R.id.groupWallpaperPreview);
        this.backGroup = this.findViewById(R.id.groupWallpaperBack);
        adContainer = this.findViewById(R.id.fl_adplaceholder);
        this.wallpaperList = findViewById(R.id.rvLiveWallpapers);

        this.findViewById(R.id.ivBack).setOnClickListener((new SettingsClickListener(this)));
        this.doneButton.setOnClickListener(new NavigationClickListener(this));
        ArrayList<WallpaperItem> wallpaperItems = new ArrayList<>();
        // Tells RecyclerView that its own size does not depend on adapter content, so changes to
        // items do not force a relayout of the whole list.
        this.wallpaperList.setHasFixedSize(true);
        this.wallpaperList.setLayoutManager(new GridLayoutManager(this.activity, 2, GridLayoutManager.VERTICAL, false));
        WallpaperItem wallpaperItem;
        String path;
        String name;
        // Every item's wallpaperPath is a .png under .LedWallpaper/.LiveWallpapers named after it.
        // Its wallpaperUrl is that path for index 0; the others get URL_PREFIX + name + ".png".
        for (int i = 0; i < 10; i++) {
            wallpaperItem = new WallpaperItem();

            // Names all start from NAME_PREFIX: index 0 appends "default", and indexes 1 to 9
            // append i - 1, so the ten names end in default, 0, 1 and so on up to 8.
            name = this.getResources().getString(R.string.NAME_PREFIX);
            File file;
            if (i == 0) {
                name = name + "default";
                wallpaperItem.wallpaperName = name;
                file = new File(this.activity.getExternalFilesDir(null).getAbsolutePath() + File.separator + ".LedWallpaper" + File.separator + ".LiveWallpapers", name + ".png");
                path = file.getAbsolutePath();
            } else {
                name = name + String.valueOf(i - 1);
                file = new File(this.activity.getExternalFilesDir(null).getAbsolutePath() + File.separator + ".LedWallpaper" + File.separator + ".LiveWallpapers", name + ".png");
                wallpaperItem.wallpaperName = name;
                // Example: for i = 3 the name is NAME_PREFIX + "2", the URL becomes URL_PREFIX +
                // NAME_PREFIX + "2.png", and wallpaperPath is still the local .png file with that
                // name.
                path = this.getResources().getString(R.string.URL_PREFIX) + name + ".png";
            }

            wallpaperItem.wallpaperUrl = path;
            wallpaperItem.wallpaperPath = file.getAbsolutePath();
            wallpaperItems.add(wallpaperItem);
        }

        // The adapter is given the finished list of ten items and this activity as its callback,
        // so it must be built after the loop.
        this.wallpaperAdapter = new WallpaperAdapter(this.activity, wallpaperItems, this);
        this.wallpaperList.setAdapter(this.wallpaperAdapter);

        // The loop only computes paths and never touches the disk, so the folder is created here;
        // mkdirs also creates the parent .LedWallpaper folder when it is missing.
        File wallpapersDirectory = new File(this.activity.getExternalFilesDir(null).getAbsolutePath() + File.separator + ".LedWallpaper" + File.separator + ".LiveWallpapers");
        if (!wallpapersDirectory.exists()) {
            wallpapersDirectory.mkdirs();
        }
        // Handler() with no argument uses the Looper of the calling thread, which is the main
        // thread in onCreate.
        handler = new Handler();
        showAdRunnable = new CollectionSplashHomeDelayedTask(this);
        // The network check only shows or hides the ad holder and its loading text; both ad loads
        // below are started either way.
        if (NetworkChecker.isNetworkAvailable(activity)) {//code for AdView
            findViewById(R.id.ll_ad_holder).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ad_load).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.ll_ad_holder).setVisibility(View.GONE);
            findViewById(R.id.tv_ad_load).setVisibility(View.GONE);

        }
        // The interstitial request uses default settings, and
        // LiveWallpaperCollectionAdLoadCallback gets the load outcome along with this activity.
        v3.AdRequest.Builder adRequestBuilder = new v3.AdRequest.Builder();
        v3.AdRequest adRequest = new v3.AdRequest(adRequestBuilder);
        e4.InterstitialAd.load(this, getResources().getString(R.string.ADMOB_INTERSTITIAL_LIVE_WALLPAPER_COLLECTION_UNIT_ID), adRequest, new LiveWallpaperCollectionAdLoadCallback(this));
        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted.
        adOptionsBuilder.startMuted = true;
        VideoOptions adOptions = new VideoOptions(adOptionsBuilder);

        // Native ad loader, built step by step
        Activity context = this.activity;
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_LIVE_WALLPAPER_COLLECTION_UNIT_ID);
        // Throws NullPointerException with this message when context is null; here context is
        // always this activity.
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientApi clientApi = AdClient.instance.clientApi;
        AdapterCreator adapterCreator = ObjectFactory.create(clientApi);
        AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, context, adUnitId, adapterCreator).create(context, false);
        nativead.CollectionNativeAdLoadListener nativeAdListener = new nativead.CollectionNativeAdLoadListener(this);
        // Each builder step has its own try, so a RemoteException in one step is logged and the
        // remaining steps and the build still run.
        try {
            adLoaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListener(nativeAdListener));
        } catch (RemoteException e) {
            AdLogger.error("Failed to add google native ad listener", e);
        }
        LiveWallpaperCollectionEmptyAdCallback adListener = new LiveWallpaperCollectionEmptyAdCallback(this);
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.error("Failed to set AdListener.", e);
        }
        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(adOptions), false, 0));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }
        v3.AdLoader adLoader;
        // If build throws, the AdLoader wraps a FailedAdLoader made from the logged failure, so
        // adLoader is assigned on both paths before loadAd is called below.
        try {
            adLoader = new v3.AdLoader(context, adLoaderBuilder.build(), AdRequestDataConverter.INSTANCE);
        } catch (RemoteException e) {
            AdLoaderFailure failedLoader = v3.AdLoaderFailureLog.log("Failed to build AdLoader.", e);
            adLoader = new v3.AdLoader(context, new FailedAdLoader(failedLoader), AdRequestDataConverter.INSTANCE);
        }
        AdRequestDataBuilder nativeRequestBuilder = new AdRequestDataBuilder();
        // The native request registers one fixed test device id before it is built.
        AdRequestData nativeRequest = SetBackedEntryFactory.addTestDeviceAndBuild(nativeRequestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", nativeRequestBuilder);
        try {
            // The request is turned into a Bundle using the loader's own context and converter,
            // then handed to the loader; a RemoteException is only logged as a warning.
            adLoader.loader.loadAd(adLoader.requestConverter.toBundle(adLoader.context, nativeRequest));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to load ad.", e);
        }
    }

    /**
     * Loads the selected wallpaper's local file into previewView with Glide and shows
     * ic_place_holder until the image arrives. Disk caching is turned off, so a file rewritten
     * under the same path is read again rather than taken from Glide's disk cache. Any exception,
     * including a failed requireNonNull, is printed and the preview stays as it was.
     */
    public final void loadPreview() {
        try {
            if (this.selectedWallpaper != null) {
                Activity activity = this.activity;
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                String wallpaperPath = this.selectedWallpaper.wallpaperPath;
                Glide.with(activity).load(wallpaperPath).placeholder(ContextCompat.getDrawable(this.activity, R.drawable.ic_place_holder)).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.previewView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying "liveWallpaper" is accepted, whatever requestCode and resultCode
        // are. The string is parsed into a WallpaperItem and serialized again, so only the fields
        // Gson maps on WallpaperItem are passed on. On malformed JSON the exception is printed and
        // this activity stays open.
        if (data != null && data.hasExtra("liveWallpaper")) {
            try {
                Gson gson = new Gson();
                WallpaperItem selectedWallpaper = gson.fromJson(data.getStringExtra("liveWallpaper"), WallpaperItem.class);
                gson = new Gson();
                String response = gson.toJson(selectedWallpaper);
                this.setResult(Activity.RESULT_OK, new Intent().putExtra("liveWallpaper", response));
                this.finish();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview by hiding previewGroup and showing backGroup; it
        // leaves the activity only when no preview is showing.
        if (this.previewGroup.getVisibility() == View.VISIBLE) {
            this.previewGroup.setVisibility(View.GONE);
            this.backGroup.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // handler is assigned partway through onCreate, so it can still be null here.
        if (handler != null) {
            // Removes the pending showAdRunnable so it cannot run against a destroyed activity.
            handler.removeCallbacks(showAdRunnable);
        }
        super.onDestroy();
    }
}
