/*
 * onCreate reads the saved settings from PREFS into fields, hands every control to a listener
 * built with this activity, and draws the preview through updatePreview, applyOption and
 * updateWatermark. The preview animation is a self-reposting runnable on animationHandler that
 * calls the static animationStep. LedPreviewActivity uses the same animationStep and fitTextWidth,
 * so both screens move and size text alike. writeSharedPrefs runs in onPause; Android pauses this
 * activity before the preview it starts is created, so the preview reads what was on screen.
 * Ad-gated clicks go through showAdRunnable on adHandler, and onDestroy clears both handlers.
 */
package com.alsaria.livewallpaper.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.utils.CustomAppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.listeners.AdShowClickListener;
import app.listeners.BackButtonListener;
import app.listeners.CycleClickListener;
import app.listeners.HideKeyboardOnTouchListener;
import app.listeners.LedFirstModeListener;
import app.listeners.LedPanelSwitchListener;
import app.listeners.LedSecondModeListener;
import app.listeners.LedSheetCallback;
import app.listeners.PreviewClickListener;
import app.listeners.SearchTextWatcher;
import app.listeners.ShowFirstPanelClickListener;
import app.listeners.ShowSecondPanelClickListener;
import app.listeners.ShowThirdPanelClickListener;
import app.listeners.SpeedSelectedListener;
import app.listeners.SpinnerAdapter;
import app.listeners.ToggleOptionListener;
import app.listeners.WatermarkToggleListener;
import app.listeners.WifiDisplayClickListener;
import app.listeners.ZoomSeekBarListener;
import app.listeners.LedActivityEmptyAdCallback;
import nativead.NativeAdRequest;
import listeners.ColorPickListener;
import listeners.FontPickListener;
import ui.wallpaper.ColorAdapter;
import ui.wallpaper.FontAdapter;

/**
 * The LED text screen: a small preview of the text, its speed, size, play mode, colours, font,
 * mirror option and watermark. The settings are saved in PREFS, which LedPreviewActivity reads.
 * Play mode 1 blinks the text in place; play mode 2 (normal) scrolls it.
 */
public class LedActivity extends AppCompatActivity implements ColorPickListener, FontPickListener {
    /**
     * The file name LedPreviewActivity also reads; a key renamed in writeSharedPrefs must also be
     * renamed in onCreate here and in LedPreviewActivity.
     */
    public static final String PREFS = "prefLed";

    public Activity hostActivity;
    public Context context;
    public TextViewModel textViewModel;

    public e4.InterstitialAd interstitialAd;
    public View adLoadingView;
    /**
     * Kept apart from animationHandler, so clearing one set of callbacks leaves the other's
     * runnables queued.
     */
    public final Handler adHandler = new Handler(Looper.getMainLooper());
    public boolean firstActionAdPending;
    public boolean secondActionAdPending;
    public int secondActionCount = -1;

    public View ledView;
    public TextView previewText;
    public TextView tvWatermark;
    public EditText textInput;
    public Button btnStartStop;
    public ImageView ivFirstModeCircle;
    public ImageView ivSecondModeCircle;
    public LinearLayout llFirstMode;
    public LinearLayout llSecondMode;
    public LinearLayout llFirstModeSelections;
    public LinearLayout llSecondModeSelections;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public View sheetHiddenView;
    public RecyclerView firstPanel;
    public RecyclerView secondPanel;
    public RecyclerView thirdPanel;
    public FontAdapter fontAdapter;

    /**
     * Only labels; the spinner starts at selectedSpeedIndex, while the delay and step actually
     * used are stored in their own keys, speedDelay and scrollStep.
     */
    public final String[] speedOptions = {"0.5x", "1x", "1.5x", "2x", "2.5x", "3x"};
    /**
     * Thirteen entries, positions 0 to 12; fontIndex is a position here and also the file number
     * in fontTypeface, so every position needs a matching font asset.
     */
    public final String[] fontNames = {"Default", "Font", "Font", "Font", "Font", "Font", "Font",
            "Font", "Font", "Font", "Font", "Font", "Font"};
    public String ledText;
    public String textColor;
    public String backgroundColor;
    public int fontIndex;
    public int selectedSpeedIndex;
    /**
     * speedDelay is the milliseconds between animation steps; scrollStep is the fraction of the
     * LED view's width moved per step.
     */
    public int speedDelay;
    public float scrollStep;
    public final float baseSpeed = 1f;
    public float density;
    public float textScale;
    public int displayMode = 0;
    /**
     * Pixel width of ledText in the current typeface and size, refreshed by updatePreview; it
     * sizes the text view and is the distance past which scrolling wraps.
     */
    public float textWidth;
    /**
     * playMode is the chosen mode and the one saved; lastPlayMode is the mode the loop uses,
     * copied from playMode only in onCreate and when performSecondAction starts the loop.
     */
    public int playMode;
    public int lastPlayMode;
    public boolean isNormalMode;
    public boolean optionEnabled;
    public boolean watermarkEnabled;
    public boolean watermarkChanged;

    public final Handler animationHandler = new Handler(Looper.getMainLooper());

    // Shows the loaded interstitial; posted 500 ms after an ad-gated click.
    public final Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            // The notice is hidden even when the ad is gone, so with no ad this runnable only
            // clears the notice.
            adLoadingView.setVisibility(View.GONE);
            if (interstitialAd != null) {
                // showOnStart is switched off only when an interstitial is about to show.
                if (CustomAppUtils.appOpenManager != null) {
                    CustomAppUtils.appOpenManager.showOnStart = false;
                }
                interstitialAd.show(LedActivity.this);
            }
        }
    };

    // One animation step every speedDelay ms.
    public final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses lastPlayMode, so the loop keeps the mode it was started with even if playMode
            // changes meanwhile.
            animationStep(lastPlayMode, ledView, previewText, scrollStep, textWidth);
            // Reposts itself forever; the loop ends only through removeCallbacks in
            // performSecondAction's stop branch, startIntervalSwitch or onDestroy.
            animationHandler.postDelayed(this, speedDelay);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        hostActivity = this;
        context = this;
        density = getResources().getDisplayMetrics().density;
        textViewModel = new ViewModelProvider(this).get(TextViewModel.class);

        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        ledText = prefs.getString("ledText", "Led Text");
        textColor = prefs.getString("textColor", "#FF0000");
        backgroundColor = prefs.getString("backgroundColor", "#000000");
        fontIndex = prefs.getInt("fontIndex", 0);
        selectedSpeedIndex = prefs.getInt("speedIndex", 1);
        speedDelay = prefs.getInt("speedDelay", 110);
        // With baseSpeed 1 the default reduces to density / 110, the same default
        // LedPreviewActivity uses. On a density-2 screen that is 0.0182 of the width per step,
        // about 55 steps, or 6 s at 110 ms, to cross the view.
        scrollStep = prefs.getFloat("scrollStep", baseSpeed / (110 / (density / baseSpeed)));
        textScale = prefs.getFloat("textScale", 30f);
        // Default 2 is the scrolling mode.
        playMode = prefs.getInt("playMode", 2);
        optionEnabled = prefs.getBoolean("optionEnabled", false);
        watermarkEnabled = prefs.getBoolean("watermarkEnabled", false);

        ledView = findViewById(R.id.ledView);
        previewText = findViewById(R.id.previewText);
        tvWatermark = findViewById(R.id.tvWatermark);
        textInput = findViewById(R.id.textInput);
        btnStartStop = findViewById(R.id.btnStartStop);
        ivFirstModeCircle = findViewById(R.id.ivFirstModeCircle);
        ivSecondModeCircle = findViewById(R.id.ivSecondModeCircle);
        llFirstMode = findViewById(R.id.llFirstMode);
        llSecondMode = findViewById(R.id.llSecondMode);
        llFirstModeSelections = findViewById(R.id.llFirstModeSelections);
        llSecondModeSelections = findViewById(R.id.llSecondModeSelections);
        sheetHiddenView = findViewById(R.id.sheetHiddenView);
        adLoadingView = findViewById(R.id.adLoadingView);
        firstPanel = findViewById(R.id.firstPanel);
        secondPanel = findViewById(R.id.secondPanel);
        thirdPanel = findViewById(R.id.thirdPanel);

        findViewById(R.id.llContent).setOnTouchListener(new HideKeyboardOnTouchListener(this, this));
        findViewById(R.id.btnBack).setOnClickListener(new BackButtonListener(this));
        findViewById(R.id.btnWifiDisplay).setOnClickListener(new WifiDisplayClickListener(this));
        findViewById(R.id.btnFullScreen).setOnClickListener(new AdShowClickListener(this));
        ledView.setOnClickListener(new PreviewClickListener(this));
        btnStartStop.setOnClickListener(new CycleClickListener(this));

        textInput.setText(ledText);
        textInput.addTextChangedListener(new SearchTextWatcher(this));

        Spinner spinner = findViewById(R.id.spinnerSpeed);
        spinner.setAdapter(new SpinnerAdapter(this, this, android.R.layout.simple_spinner_dropdown_item, speedOptions));
        spinner.setSelection(selectedSpeedIndex);
        spinner.setOnItemSelectedListener(new SpeedSelectedListener(this));

        SeekBar seekBar = findViewById(R.id.seekBarZoom);
        // Progress holds the scale in tenths: 30 becomes 300; the cast truncates, so 30.57 gives
        // 305.
        seekBar.setProgress((int) (textScale * 10));
        seekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));

        // One listener instance serves both mode rows.
        LedPanelSwitchListener panelSwitch = new LedPanelSwitchListener(this);
        llFirstMode.setOnClickListener(panelSwitch);
        llSecondMode.setOnClickListener(panelSwitch);
        ivFirstModeCircle.setOnClickListener(new LedFirstModeListener(this));
        ivSecondModeCircle.setOnClickListener(new LedSecondModeListener(this));

        CompoundButton switchOption = findViewById(R.id.switchOption);
        switchOption.setChecked(optionEnabled);
        switchOption.setOnCheckedChangeListener(new ToggleOptionListener(this));
        CompoundButton switchWatermark = findViewById(R.id.switchWatermark);
        switchWatermark.setChecked(watermarkEnabled);
        switchWatermark.setOnCheckedChangeListener(new WatermarkToggleListener(this));

        findViewById(R.id.btnTextColor).setOnClickListener(new ShowFirstPanelClickListener(this));
        findViewById(R.id.btnBackgroundColor).setOnClickListener(new ShowSecondPanelClickListener(this));
        findViewById(R.id.btnFont).setOnClickListener(new ShowThirdPanelClickListener(this));
        firstPanel.setLayoutManager(new GridLayoutManager(this, 6));
        firstPanel.setAdapter(new ColorAdapter(this, true, this, textColor));
        secondPanel.setLayoutManager(new GridLayoutManager(this, 6));
        secondPanel.setAdapter(new ColorAdapter(this, false, this, backgroundColor));
        fontAdapter = new FontAdapter(this, fontNames, this);
        // Set before the adapter is attached, so the saved font is marked from the first bind.
        fontAdapter.selected = fontIndex;
        thirdPanel.setLayoutManager(new LinearLayoutManager(this));
        thirdPanel.setAdapter(fontAdapter);
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // The sheet starts hidden and is opened by the colour and font buttons' listeners.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new LedSheetCallback(this));

        // setTextSize takes sp; the small preview gets a third of the scale times density, e.g. 30
        // / 3 * 2.0 = 20 on a density-2 screen, a third of what LedPreviewActivity sets.
        previewText.setTextSize(textScale / 3 * density);
        // Must come after fontAdapter is created, since updatePreview calls its setText.
        updatePreview();
        applyOption();
        updateWatermark();
        // Marks the saved mode's circle (and saves).
        (playMode == 1 ? ivFirstModeCircle : ivSecondModeCircle).performClick();
        // Copied after the click, so the loop's mode equals playMode as it stands once the click
        // listener has run.
        lastPlayMode = playMode;
        ledView.post(new LedViewHeightLogger(this));
        loadInterstitialAd();
        NativeAdRequest.load(this, new LedActivityEmptyAdCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, and apply updates the in-memory preferences at once, so
        // LedPreviewActivity, created after this onPause, reads the current values.
        writeSharedPrefs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both loops so neither runnable touches the views after the activity is gone.
        animationHandler.removeCallbacks(animationRunnable);
        adHandler.removeCallbacks(showAdRunnable);
    }

    public void loadInterstitialAd() {
        v3.AdRequest.Builder adRequestBuilder = new v3.AdRequest.Builder();
        // LedActivityAdCallback stores the loaded ad in interstitialAd, or clears it on failure.
        e4.InterstitialAd.load(this, getResources().getString(R.string.ADMOB_INTERSTITIAL_LED_UNIT_ID), new v3.AdRequest(adRequestBuilder), new LedActivityAdCallback(this));
    }

    /** Ad-gated action of the full-screen button: opens the full-screen preview. */
    public static void performFirstAction(LedActivity activity) {
        // hostActivity is this same activity, set in onCreate; nothing is passed along, since the
        // preview reads PREFS itself.
        activity.startActivity(new Intent(activity.hostActivity, LedPreviewActivity.class));
    }

    /** Ad-gated action of btnStartStop: stops a running animation, else starts it in playMode. */
    public static void performSecondAction(LedActivity activity) {
        // The button's label is the running state: "Stop Animation" means the loop is running.
        // Changing this string here but not in startIntervalSwitch would break the toggle.
        if (activity.btnStartStop.getText().toString().equals("Stop Animation")) {
            activity.animationHandler.removeCallbacks(activity.animationRunnable);
            // Stopping mid-blink or mid-scroll would otherwise leave the text hidden or shifted.
            activity.previewText.setVisibility(View.VISIBLE);
            activity.previewText.setTranslationX(0);
            activity.btnStartStop.setText("Start Animation");
        } else {
            // Only the start branch picks up the current playMode.
            activity.lastPlayMode = activity.playMode;
            activity.startIntervalSwitch();
        }
    }

    /** (Re)starts the animation loop from the start position in lastPlayMode. */
    public void startIntervalSwitch() {
        // Removing first keeps two copies of the runnable from being queued, which would step
        // twice per delay.
        animationHandler.removeCallbacks(animationRunnable);
        previewText.setVisibility(View.VISIBLE);
        previewText.setTranslationX(0);
        btnStartStop.setText("Stop Animation");
        // The first step comes one delay after the start, not at once.
        animationHandler.postDelayed(animationRunnable, speedDelay);
    }

    public void updatePreview() {
        previewText.setText(ledText);
        // parseColor throws IllegalArgumentException on a malformed colour string, so every stored
        // colour must be in a form it accepts, such as #RRGGBB.
        previewText.setTextColor(Color.parseColor(textColor));
        ledView.setBackgroundColor(Color.parseColor(backgroundColor));
        previewText.setTypeface(fontTypeface(this, fontIndex));
        // Measured after the typeface is set, since the width depends on the font; the paint's
        // width excludes padding, which fitTextWidth adds.
        textWidth = measureTextWidth(ledText, previewText);
        updateTextLayout();
        // Keeps the font list's samples showing the current text.
        fontAdapter.setText(ledText);
    }

    /** The option is the mirror: the text is flipped horizontally. */
    public void applyOption() {
        // A scale of -1 flips around the view's pivot, its centre by default, so the text stays in
        // place.
        previewText.setScaleX(optionEnabled ? -1f : 1f);
    }

    public void updateWatermark() {
        tvWatermark.setVisibility(watermarkEnabled ? View.VISIBLE : View.GONE);
    }

    public float measureTextWidth(String text, TextView textView) {
        // In pixels at the paint's current size and typeface; an empty string measures 0.
        return textView.getPaint().measureText(text);
    }

    /** Makes the preview text exactly as wide as its one line, so it can scroll out whole. */
    public void updateTextLayout() {
        fitTextWidth(previewText, textWidth);
    }

    public static void fitTextWidth(TextView text, float width) {
        ViewGroup.LayoutParams params = text.getLayoutParams();
        // Worked: 240.3 px of text with 8 px padding on each side gives ceil 241 + 16 = 257 px.
        // Rounding up keeps the last glyph from being clipped.
        params.width = (int) Math.ceil(width) + text.getPaddingLeft() + text.getPaddingRight();
        text.setLayoutParams(params);
    }

    /**
     * One animation step of an LED text: mode 1 blinks it, mode 2 moves it left by step times the
     * LED view's width and brings it back at the right edge once it has gone past the left one.
     */
    public static void animationStep(int mode, View ledView, TextView text, float step, float textWidth) {
        if (mode == 1) {
            // Toggles between VISIBLE and INVISIBLE, not GONE, so the text keeps its place while
            // hidden; at 110 ms per step a full on-off cycle takes 220 ms, about 4.5 blinks a
            // second.
            text.setVisibility(text.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        } else {
            // Any mode other than 1 scrolls. Worked: a step of 0.02 on a 1000 px view moves the
            // text 20 px left per call.
            float x = text.getTranslationX() - step * ledView.getWidth();
            // The text must be more than its own width left of its start before it jumps to x
            // equal to the view's width. E.g. with textWidth 300, x = -290 steps to -310, which is
            // below -300, so x becomes 1000.
            text.setTranslationX(x < -textWidth ? ledView.getWidth() : x);
        }
    }

    public void writeSharedPrefs() {
        // Writes back every value onCreate reads, under the same keys; selectedSpeedIndex is
        // stored as "speedIndex".
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putString("ledText", ledText)
                .putString("textColor", textColor)
                .putString("backgroundColor", backgroundColor)
                .putInt("fontIndex", fontIndex)
                .putInt("speedIndex", selectedSpeedIndex)
                .putInt("speedDelay", speedDelay)
                .putFloat("scrollStep", scrollStep)
                .putFloat("textScale", textScale)
                .putInt("playMode", playMode)
                .putBoolean("optionEnabled", optionEnabled)
                .putBoolean("watermarkEnabled", watermarkEnabled)
                .apply();
    }

    /** Font 0 is Default.ttf, font i is Font<i>.ttf (as FontAdapter names them). */
    public static Typeface fontTypeface(Context context, int index) {
        // createFromAsset throws when the file is missing, so an index with no matching asset
        // fails here.
        return Typeface.createFromAsset(context.getAssets(), (index == 0 ? "Default" : "Font" + index) + ".ttf");
    }

    @Override
    public void onTextColorSelected(String color) {
        // Each picker callback only stores the choice and redraws; nothing is saved until onPause.
        textColor = color;
        updatePreview();
    }

    @Override
    public void onBackgroundColorSelected(String color) {
        backgroundColor = color;
        updatePreview();
    }

    @Override
    public void onFontSelected(String fontName, int position) {
        // The position becomes fontIndex and picks the file; fontName is not used.
        fontIndex = position;
        updatePreview();
    }
}
