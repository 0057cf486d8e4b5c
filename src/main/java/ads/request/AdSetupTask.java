/*
 * A Callable that does one of three setup jobs, chosen by which constructor built it. target and
 * input are untyped slots whose real types depend on type, and call() casts them back. Job 0
 * configures a WebView's settings. Job 1 blocks until an ad load finishes and feeds its response
 * bytes to a parser. Job 2 blocks on two futures to build an AppBundleInfo. Interruption and
 * execution failures from those futures propagate out of call().
 */
package ads.request;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;

import c5.AdBundleInputs;
import c5.AdFlag;
import c5.AdFlags;
import c5.AdLoadState;
import c5.AdSdkSettings;
import c5.AsyncResult;
import c5.ByteParserImpl;
import c5.ExtensionRegistry;
import c5.ParseException;
import c5.ResponseBuffer;

import com.google.android.gms.internal.ads.AppBundleInfo;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs one of three jobs, picked by the constructor: 0 applies WebView settings, 1 waits for a
 * load and parses its response, 2 builds an AppBundleInfo from bundle inputs.
 */
public final class AdSetupTask implements Callable {
  public final Object target;
  public final Object input;
  // Selects which of the three tasks call() runs
  public final int type;

  public AdSetupTask(Context context, final WebSettings settings) {
    this.type = 0;
    this.target = context;
    this.input=settings;
  }
  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    switch (this.type) {
      case 0:
        Context context=(Context)this.target;
        WebSettings webSettings = (WebSettings) this.input;
        // The app cache is set up only when the context has a cache directory; the database, DOM
        // storage and zoom settings below apply either way.
        if (context.getCacheDir() != null) {
          webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
          webSettings.setAppCacheMaxSize(0);
          webSettings.setAppCacheEnabled(true);
        }
        webSettings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        AdFlag<Boolean> textZoomFlag = AdFlags.forceDefaultTextZoom;
        // Text zoom is pinned to 100 percent only when the forceDefaultTextZoom flag is on;
        // otherwise the WebView default stays.
        if (AdSdkSettings.instance.flagStore.get(textZoomFlag).booleanValue()) {
          webSettings.setTextZoom(100);
        }
        webSettings.setAllowContentAccess(false);
        return Boolean.TRUE;
      case 1:
        AdLoadState loadState = (AdLoadState) this.target;
        ByteParserImpl parser = (ByteParserImpl) this.input;
        // Waits for the load to finish first, so the response is read only once it is complete; a
        // null future means no wait.
        if (loadState.loadFuture != null) {
          loadState.loadFuture.get();
        }
        ResponseBuffer response = loadState.response;
        if (response != null) {
          try {
            // Parsing holds the parser's monitor, so tasks sharing one parser parse one at a time.
            // ParseException and NullPointerException are swallowed, and the task still returns
            // null.
            synchronized (parser) {
              byte[] bytes = response.toByteArray();
              ExtensionRegistry registry = ExtensionRegistry.getInstance();
              parser.parse(bytes, 0, bytes.length, registry);
            }
          } catch (ParseException|NullPointerException e) {
          }
        }
        return null;
      default:
        AdBundleInputs inputs = (AdBundleInputs) this.target;
        Future bundleFuture = (AsyncResult) this.input;
        Objects.requireNonNull(inputs);
        return new AppBundleInfo((Bundle) bundleFuture.get(), inputs.infoProvider,
            inputs.applicationInfo, inputs.packageName, inputs.itemList,
            inputs.packageInfo, (String) ((AsyncResult) inputs.deferredValue.get()).get(), inputs.versionName, null, null);

    }
  }
  public AdSetupTask(AdLoadState loadState, ByteParserImpl parser){
    this.type = 1;

    this.target = loadState;
    this.input = parser;
  }
public AdSetupTask(AdBundleInputs inputs,  AsyncResult bundleFuture){
  this.type = 2;
    this.target = inputs;
    this.input = bundleFuture;
}

}
