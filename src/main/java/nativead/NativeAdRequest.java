package nativead;

import android.content.Context;
import android.os.RemoteException;

import ads.request.p0_2;

import app.listeners.ObjectFactory;
import app.listeners.SetBackedEntryFactory;

import c5.bn;
import c5.ck;
import c5.cn;
import c5.cq;
import c5.jl;
import c5.pk;
import c5.rk;
import c5.tk;
import c5.un;
import c5.vj;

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
        adOptionsBuilder.startMuted = true;
        rk clientApi = tk.f.b;
        String adUnitId = context.getResources().getString(R.string.ADMOB_NATIVE_HOME_UNIT_ID);
        jl adLoaderBuilder = (jl) new pk(clientApi, context, adUnitId, ObjectFactory.create(clientApi)).d(context, false);
        try {
            adLoaderBuilder.O1(new vj(adListener));
            adLoaderBuilder.A3(new cq(4, false, -1, false, 1, new un(new VideoOptions(adOptionsBuilder)), false, 0));
            v3.AdLoader adLoader = new v3.AdLoader(context, adLoaderBuilder.b(), ck.a);
            bn requestBuilder = new bn();
            cn request = SetBackedEntryFactory.addNameAndCreate(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
            adLoader.loader.o2(adLoader.requestConverter.a(adLoader.context, request));
        } catch (RemoteException e) {
            p0_2.g("Failed to load ad.", e);
        }
    }
}
