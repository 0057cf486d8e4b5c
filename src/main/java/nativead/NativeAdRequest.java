/*
 * Builds an ad loader for the home native ad unit, gives it the caller's listener and native
 * options, then starts one request that names a test device. The builder must get its listener and
 * options before build(), and the request is turned into a Bundle by the loader's own converter
 * and context before loadAd.
 */
package nativead;

import android.content.Context;
import android.os.RemoteException;

import ads.request.AdLogger;

import app.listeners.ObjectFactory;
import app.listeners.SetBackedEntryFactory;

import c5.AdRequestDataBuilder;
import c5.AdRequestDataConverter;
import c5.AdRequestData;
import c5.NativeAdOptionsParcel;
import c5.AdLoaderBuilder;
import c5.AdLoaderBuilderFactory;
import c5.ClientApi;
import c5.AdClient;
import c5.VideoOptionsParcel;
import c5.AdListenerWrapper;

import com.alsaria.livewallpaper.R;

import v3.AdListener;
import v3.VideoOptions;

/**
 * Requests a native ad through the same loader chain as the home screen; its load and failure
 * events go to the given listener.
 */
public final class NativeAdRequest {
    public static void load(Context context, AdListener adListener) {
        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted; these options are wrapped into the options parcel
        // below.
        adOptionsBuilder.startMuted = true;
        ClientApi clientApi = AdClient.instance.clientApi;
        // The unit id is read from resources and is the same one the home screen uses.
        String adUnitId = context.getResources().getString(R.string.ADMOB_NATIVE_HOME_UNIT_ID);
        AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, context, adUnitId, ObjectFactory.create(clientApi)).create(context, false);
        try {
            // AdListenerWrapper adapts the caller's AdListener for the builder. Any
            // RemoteException from these calls is caught below, logged, and the request is
            // dropped.
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(new VideoOptions(adOptionsBuilder)), false, 0));
            v3.AdLoader adLoader = new v3.AdLoader(context, adLoaderBuilder.build(), AdRequestDataConverter.INSTANCE);
            AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
            AdRequestData request = SetBackedEntryFactory.addTestDeviceAndBuild(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
            adLoader.loader.loadAd(adLoader.requestConverter.toBundle(adLoader.context, request));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to load ad.", e);
        }
    }
}
