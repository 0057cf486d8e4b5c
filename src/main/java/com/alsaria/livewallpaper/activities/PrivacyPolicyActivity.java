/*
 * Shows the consent screen: a checkbox, links to the privacy policy page and the terms page, and a
 * native ad. onCreate styles the two link texts, starts the native ad load, and only then
 * registers this activity as click listener for the start button and both links. onClick opens a
 * link in any app that can view it. On start, it requires the checkbox, stores "is_privacy_shown"
 * and moves on to the intro or home screen depending on "is_demo_shown". The window keeps
 * immersive full-screen flags, which are set again on every focus change.
 */
package com.alsaria.livewallpaper.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import c5.AdapterCreator;
import c5.AdRequestDataBuilder;
import c5.AdRequestDataConverter;
import c5.AdRequestData;
import c5.NativeAdOptionsParcel;
import c5.BuiltAdLoader;
import c5.NativeAdLoadedListener;
import c5.AdLoaderBuilder;
import c5.FailedAdLoader;
import c5.AdLoaderFailure;
import c5.AdLoaderBuilderFactory;
import c5.ClientApi;
import c5.AdClient;
import c5.VideoOptionsParcel;
import c5.AdListenerWrapper;

import com.alsaria.livewallpaper.R;

import ads.request.AdLogger;

import helpers.ConfigProvider;

import app.listeners.ObjectFactory;
import app.listeners.PrivacyPolicyEmptyAdCallback;
import app.listeners.SetBackedEntryFactory;
import app.listeners.SwitchChangeListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;

import v3.VideoOptions;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView startButton;
    public TextView privacyLinkView;
    public TextView termsLinkView;
    public CheckBox privacyCheckBox;
    public FrameLayout adContainer;
    /**
     * Set to this at the start of onCreate; the toasts, span colour, preferences and intents all
     * go through it.
     */
    public Context context;

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. Only the three views registered at the end of
        // onCreate send clicks here, and any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_privacy_link:
                try {
                    String url = "https://policies.example/privacy-policy.html";
                    // Both link cases open their page through ACTION_VIEW. When no installed app
                    // can handle it, startActivity throws ActivityNotFoundException and a short
                    // toast is shown instead.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.context, R.string.no_app_to_view, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvHyperTermsLink:
                try {
                    String url = "https://policies.example/terms-conditions.html";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.context, R.string.no_app_to_view, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_privacy_start:
                // Moving on needs the checkbox ticked; otherwise only a toast is shown and nothing
                // is stored.
                if (privacyCheckBox.isChecked()) {
                    // apply() writes the flag to disk in the background, so the write may not be
                    // finished when the next screen starts, but in-process reads of the same
                    // preferences see the new value at once.
                    PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("is_privacy_shown", true).apply();
                    Intent intent;
                    // A missing "is_demo_shown" counts as false. In that case the intro screen
                    // opens with extra "splash" set to "splash"; otherwise the home screen opens.
                    if (!ConfigProvider.getInstance().getBoolean(this.context, "is_demo_shown", false)) {
                        intent = new Intent(this.context, IntroScreenActivity.class);
                        intent.putExtra("splash", "splash");
                    } else {
                        intent = new Intent(this, HomeActivity.class);
                    }
                    startActivity(intent);
                    // finish() removes this screen, so pressing back on the next screen does not
                    // return to the consent form.
                    finish();
                } else {
                    Toast.makeText(this.context, "Please accept privacy policy, terms and conditions to proceed", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        context = this;
        startButton = findViewById(R.id.tv_privacy_start);
        privacyLinkView = findViewById(R.id.tv_privacy_link);
        termsLinkView = findViewById(R.id.tvHyperTermsLink);
        privacyCheckBox = findViewById(R.id.cb_privacy);
        adContainer = findViewById(R.id.adplaceholder_privacy);

        // Span offsets on "Privacy Policy and": 0 to 14 covers "Privacy Policy" (14 characters),
        // which is underlined, and 15 to 18 covers "and", which is coloured white; the space at
        // index 14 gets neither span. Changing this text means recomputing both ranges.
        SpannableString privacyText = new SpannableString("Privacy Policy and");
        ForegroundColorSpan whiteForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(android.R.color.white));

        privacyText.setSpan(whiteForegroundColorSpan, 15, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        privacyText.setSpan(underlineSpan, 0, 14, 0);
        SpannableString privacyLinkText = new SpannableString(privacyText);
        privacyLinkView.setText(privacyLinkText, TextView.BufferType.SPANNABLE);
        // The terms text is parsed from the HTML in R.string.terms, so its styling comes from that
        // string's markup.
        termsLinkView.setText(Html.fromHtml(context.getResources().getString(R.string.terms)));

        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted.
        adOptionsBuilder.startMuted = true;
        VideoOptions adOptions = new VideoOptions(adOptionsBuilder);

        // Native ad loader, built step by step
        Context adContext = this.context;
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_PRIVACY_UNIT_ID);
        // Throws NullPointerException with this message when adContext is null; it is this
        // activity here.
        Preconditions.checkNotNull(adContext, "context cannot be null");
        ClientApi clientApi = AdClient.instance.clientApi;
        AdapterCreator adapterCreator = ObjectFactory.create(clientApi);
        AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, adContext, adUnitId, adapterCreator).create(adContext, false);
        nativead.PrivacyPolicyNativeAdLoadListener nativeAdListener = new nativead.PrivacyPolicyNativeAdLoadListener(this);
        // Each builder step has its own try, so one RemoteException is logged and the other steps
        // and the build still run.
        try {
            adLoaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListener(nativeAdListener));
        } catch (RemoteException e) {
            AdLogger.error("Failed to add google native ad listener", e);
        }
        PrivacyPolicyEmptyAdCallback adListener = new PrivacyPolicyEmptyAdCallback(this);
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.error("Failed to set AdListener.", e);
        }
        try {
            VideoOptionsParcel nativeOptions = new VideoOptionsParcel(adOptions);
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, nativeOptions, false, 0));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }
        v3.AdLoader adLoader;
        // If build throws, a FailedAdLoader made from the logged failure is wrapped instead, so
        // adLoader is assigned on both paths before loadAd.
        try {
            BuiltAdLoader builtLoader = adLoaderBuilder.build();
            AdRequestDataConverter requestConverter = AdRequestDataConverter.INSTANCE;
            adLoader = new v3.AdLoader(adContext, builtLoader, requestConverter);
        } catch (RemoteException e) {
            AdLoaderFailure failedLoader = v3.AdLoaderFailureLog.log("Failed to build AdLoader.", e);
            FailedAdLoader fallbackLoader = new FailedAdLoader(failedLoader);
            AdRequestDataConverter requestConverter = AdRequestDataConverter.INSTANCE;
            adLoader = new v3.AdLoader(adContext, fallbackLoader, requestConverter);
        }
        AdRequestDataBuilder nativeRequestBuilder = new AdRequestDataBuilder();
        // The native request registers one fixed test device id before it is built.
        AdRequestData nativeRequest = SetBackedEntryFactory.addTestDeviceAndBuild(nativeRequestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", nativeRequestBuilder);
        try {
            // A RemoteException while loading is only logged as a warning.
            adLoader.loader.loadAd(adLoader.requestConverter.toBundle(adLoader.context, nativeRequest));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to load ad.", e);
        }

        // Listeners are attached only after the ad load has started. The checkbox uses
        // SwitchChangeListener instead of this activity.
        startButton.setOnClickListener(this);
        this.privacyLinkView.setOnClickListener(this);
        this.termsLinkView.setOnClickListener(this);
        privacyCheckBox.setOnCheckedChangeListener(new SwitchChangeListener(this));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = this.getWindow().getDecorView();
        // Hides the status and navigation bars and lays content out behind them; with
        // IMMERSIVE_STICKY, a swipe shows the bars only briefly. The flags are set again on every
        // focus change because the system can clear them while the window is away.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


}
