// Stand-in for the mobile-ads SDK's native ad loader builder (an ad service, not rebuilt): takes
// the native ad listener, the ad listener and the options; build() builds the loader.
package c5;

import android.os.RemoteException;

public final class AdLoaderBuilder {
    public NativeAdLoadedListener nativeListener;
    public AdListenerWrapper listener;
    public NativeAdOptionsParcel options;

    public void setNativeAdLoadedListener(NativeAdLoadedListener nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    /**
     * Drops the native listener and options, which the SDK's loader would use.
     */
    public BuiltAdLoader build() throws RemoteException {
        return new BuiltAdLoader(listener);
    }
}
