/*
 * onCreate loads prefWallpaperSettings into fields, pushes them into the preview and the option
 * views, and wires the controls. From then on the fields are the working copy: the text watcher,
 * the pickers and applyAnimationOptions change them, and only applyLiveWallpaper writes them back.
 * Switches map to booleans or 0/1, the spinner to animType offset by one, and the seek bar to
 * textSpeed in tenths. Ad-gated clicks set a pending flag, show the notice and post a type-1
 * DelayedSettingsTask after 500 ms.
 */
package com.alsaria.livewallpaper.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.canvasviews.textonimage.AnimateTextOnImagePreview;
import com.alsaria.livewallpaper.service.AnimateTextWallpaperService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import app.listeners.DelayedSettingsTask;
import app.listeners.SettingsSheetCallback;
import app.listeners.WallpaperSettingsEmptyAdCallback;
import nativead.NativeAdRequest;
import listeners.ColorPickListener;
import listeners.FontPickListener;
import models.WallpaperItem;
import ui.wallpaper.ColorAdapter;
import ui.wallpaper.FontAdapter;
import v3.AdRequest;

/**
 * Wallpaper settings: the text, its colour, font and animation options, shown on an attached
 * preview. "Background" opens the collection (request 2022) and its "liveWallpaper" result
 * becomes the preview's image; "Done" saves the settings under the keys
 * AnimateTextWallpaperService reads and opens the live-wallpaper picker. While an interstitial is
 * loaded, either action first shows it and runs when it is dismissed (WallpaperAdDismissListener).
 */
public class WallpaperSettingsActivity extends AppCompatActivity implements ColorPickListener, FontPickListener, View.OnClickListener {
    public Activity activity;
    public e4.InterstitialAd interstitialAd;
    /**
     * Set by the ad-gated clicks to record which action waits for the ad; neither flag is cleared
     * in this class.
     */
    public boolean changeBackgroundPending;
    public boolean donePending;
    /**
     * Created in onCreate on the main thread, so it posts to the main looper.
     */
    public Handler handler;
    public TextView showingAdText;
    public FrameLayout adPlaceholder;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public AnimateTextOnImagePreview preview;
    public EditText textInput;
    public FontAdapter fontAdapter;
    public SwitchCompat glowSwitch, strokeSwitch, blinkSwitch, clockSwitch, reverseSwitch, tapChangeSwitch;
    public Spinner tapAnimationSpinner;
    public SeekBar speedSeekBar;

    /**
     * fontStyle is "Default" or a four-character prefix followed by the font's position; onCreate
     * reads that position back with substring(4).
     */
    public String text, textColor, fontStyle, bitmapPath;
    public boolean glow, stroke, blink;
    public float textSpeed, textSize, clockTextSize;
    public int strokeRadius, animDirection, animType, behaviourType, moveMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_settings);
        activity = this;
        handler = new Handler();
        showingAdText = findViewById(R.id.tv_showing_ad);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        preview = findViewById(R.id.preview);
        textInput = findViewById(R.id.etText);
        glowSwitch = findViewById(R.id.swGlow);
        strokeSwitch = findViewById(R.id.swStroke);
        blinkSwitch = findViewById(R.id.swBlink);
        clockSwitch = findViewById(R.id.swClock);
        reverseSwitch = findViewById(R.id.swReverse);
        tapChangeSwitch = findViewById(R.id.swTapChange);
        tapAnimationSpinner = findViewById(R.id.spTapAnimation);
        speedSeekBar = findViewById(R.id.sbSpeed);

        // The screen starts from the saved settings, or from its own defaults where none are saved.
        SharedPreferences prefs = getSharedPreferences("prefWallpaperSettings", MODE_PRIVATE);
        text = prefs.getString("prefWallpaperPrintStr", "Led Text");
        textColor = prefs.getString("prefWallpaperTextColor", "#00FF00");
        fontStyle = prefs.getString("prefWallpaperFontStyle", "Default");
        bitmapPath = prefs.getString("prefWallpaperPath", "");
        glow = prefs.getBoolean("prefWallpaperIsGlow", false);
        stroke = prefs.getBoolean("prefWallpaperIsStroke", false);
        blink = prefs.getBoolean("prefWallpaperIsBlinker", false);
        textSpeed = prefs.getFloat("prefWallpaperSpeedText", 1f);
        textSize = prefs.getFloat("prefWallpaperTextSize", 32f);
        clockTextSize = prefs.getFloat("prefWallpaperClockTextSize", 70f);
        strokeRadius = prefs.getInt("prefWallpaperStrokeRadiusVal", 5);
        animDirection = prefs.getInt("prefWallpaperDirectionAnim", 0);
        // The default -1 puts the spinner on its first row.
        animType = prefs.getInt("prefWallpaperAnimType", -1);
        behaviourType = prefs.getInt("prefWallpaperBehaviourType", 0);
        moveMode = prefs.getInt("prefWallpaperMoveMode", 0);

        // Attached before the image is set, so the image is cropped to a square.
        preview.setAttachedToActivity(true);
        preview.setBitmapPath(bitmapPath);
        preview.setTextInput(text);
        preview.setTextColor(Color.parseColor(textColor));
        preview.setTextSize(textSize);
        preview.setClockTextSize(clockTextSize);
        preview.setTextStrokeRadius(strokeRadius);

        textInput.setText(text);
        glowSwitch.setChecked(glow);
        strokeSwitch.setChecked(stroke);
        blinkSwitch.setChecked(blink);
        // Only the value 1 turns these switches on, and applyAnimationOptions writes back 1 or 0,
        // so any other saved value becomes 0 on the next pass.
        clockSwitch.setChecked(moveMode == 1);
        reverseSwitch.setChecked(animDirection == 1);
        tapChangeSwitch.setChecked(behaviourType == 1);
        // The spinner's first row stands for animType -1: position = animType + 1, and
        // applyAnimationOptions subtracts the 1 again.
        tapAnimationSpinner.setSelection(animType + 1);
        // Inverse of the speed formula in applyAnimationOptions: 1.0 gives round(10) - 1 = 9, and
        // 9 maps back to (9 + 1) / 10 = 1.0.
        speedSeekBar.setProgress(Math.round(textSpeed * 10) - 1);
        // The views are set before their listeners are attached below, so this single call is what
        // pushes the restored options into the preview.
        applyAnimationOptions();

        RecyclerView colors = findViewById(R.id.rvColors);
        colors.setLayoutManager(new GridLayoutManager(this, 6));
        colors.setAdapter(new ColorAdapter(this, true, this, textColor));
        RecyclerView fonts = findViewById(R.id.rvFonts);
        fonts.setLayoutManager(new LinearLayoutManager(this));
        fontAdapter = new FontAdapter(this, preview.fontNames, this);
        // parseInt throws on a saved style with no number after the first four characters.
        fontAdapter.selected = fontStyle.equals("Default") ? 0 : Integer.parseInt(fontStyle.substring(4));
        fontAdapter.setText(text);
        fonts.setAdapter(fontAdapter);

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text updates the field and preview on every edit, but it is saved only by
                // applyLiveWallpaper.
                text = s.toString();
                preview.setTextInput(text);
                fontAdapter.setText(text);
            }
        });
        // Click listeners, not checked-change listeners: setChecked above fires none of them, so
        // only user taps call applyAnimationOptions.
        for (View option : new View[]{glowSwitch, strokeSwitch, blinkSwitch, clockSwitch, reverseSwitch, tapChangeSwitch}) {
            option.setOnClickListener(this);
        }
        tapAnimationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-reads every option, not just the spinner.
                applyAnimationOptions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, including while dragging.
                applyAnimationOptions();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        bottomSheetBehavior.addBottomSheetCallback(new SettingsSheetCallback(this));
        findViewById(R.id.btnOptions).setOnClickListener(this);
        findViewById(R.id.btnChangeBackground).setOnClickListener(this);
        findViewById(R.id.btnDone).setOnClickListener(this);

        // The animation options take input once the preview has had a second to start moving.
        handler.postDelayed(new DelayedSettingsTask(this, 0), 1000);
        loadInterstitialAd();
        NativeAdRequest.load(this, new WallpaperSettingsEmptyAdCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOptions:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.btnChangeBackground:
                // Checked at click time; with no ad loaded, the collection opens at once and no ad
                // is waited for.
                if (interstitialAd != null) {
                    changeBackgroundPending = true;
                    showingAdText.setVisibility(View.VISIBLE);
                    // Both gated actions post the same type-1 task; the pending flag set just
                    // above tells which action follows the ad.
                    handler.postDelayed(new DelayedSettingsTask(this, 1), 500);
                } else {
                    // 2022 is the request code onActivityResult checks for the chosen wallpaper.
                    startActivityForResult(new Intent(activity, LiveWallpaperCollectionActivity.class), 2022);
                }
                break;
            case R.id.btnDone:
                if (interstitialAd != null) {
                    donePending = true;
                    showingAdText.setVisibility(View.VISIBLE);
                    handler.postDelayed(new DelayedSettingsTask(this, 1), 500);
                } else {
                    applyLiveWallpaper();
                }
                break;
            default:
                // The animation option switches.
                applyAnimationOptions();
                break;
        }
    }

    public void enableAnimationOptions() {
        for (View option : new View[]{glowSwitch, strokeSwitch, blinkSwitch, clockSwitch, reverseSwitch, tapChangeSwitch, tapAnimationSpinner, speedSeekBar}) {
            option.setEnabled(true);
        }
    }

    /**
     * Reads the option views into the settings and hands them to the preview. The move mode is set
     * before the font, since the clock swaps fonts 6 and 7 for Font11.
     */
    public void applyAnimationOptions() {
        glow = glowSwitch.isChecked();
        stroke = strokeSwitch.isChecked();
        blink = blinkSwitch.isChecked();
        moveMode = clockSwitch.isChecked() ? 1 : 0;
        animDirection = reverseSwitch.isChecked() ? 1 : 0;
        behaviourType = tapChangeSwitch.isChecked() ? 1 : 0;
        // Position 0 becomes -1, the saved default.
        animType = tapAnimationSpinner.getSelectedItemPosition() - 1;
        // Progress 0 gives 0.1 and each step adds 0.1, e.g. progress 14 gives 1.5.
        textSpeed = (speedSeekBar.getProgress() + 1) / 10f;
        preview.setTextGlow(glow);
        preview.setTextStroke(stroke);
        preview.setTextBlink(blink);
        preview.setMoveMode(moveMode);
        preview.setTextMovement(animDirection);
        preview.setBehaviourType(behaviourType);
        preview.setTextAnimationType(animType);
        preview.setTextAnimationSpeed(textSpeed);
        preview.setTextTypeFace(fontStyle);
    }

    public void loadInterstitialAd() {
        // The load result goes to WallpaperSettingsAdCallback.
        e4.InterstitialAd.load(this, getResources().getString(R.string.ADMOB_INTERSTITIAL_HOME_UNIT_ID), new AdRequest(new AdRequest.Builder()), new WallpaperSettingsAdCallback(this));
    }

    /**
     * Saves every setting under the key and type AnimateTextWallpaperService reads, then opens the
     * live-wallpaper picker preset to that service.
     */
    public void applyLiveWallpaper() {
        SharedPreferences.Editor editor = getSharedPreferences("prefWallpaperSettings", MODE_PRIVATE).edit();
        editor.putString("prefWallpaperPrintStr", text);
        editor.putString("prefWallpaperTextColor", textColor);
        editor.putString("prefWallpaperFontStyle", fontStyle);
        editor.putString("prefWallpaperPath", bitmapPath);
        editor.putBoolean("prefWallpaperIsGlow", glow);
        editor.putBoolean("prefWallpaperIsStroke", stroke);
        // The blink value is written under two keys; onCreate reads back only
        // prefWallpaperIsBlinker.
        editor.putBoolean("prefWallpaperIsBlink", blink);
        editor.putBoolean("prefWallpaperIsBlinker", blink);
        editor.putFloat("prefWallpaperSpeedText", textSpeed);
        editor.putFloat("prefWallpaperTextSize", textSize);
        editor.putFloat("prefWallpaperClockTextSize", clockTextSize);
        editor.putInt("prefWallpaperStrokeRadiusVal", strokeRadius);
        editor.putInt("prefWallpaperDirectionAnim", animDirection);
        editor.putInt("prefWallpaperAnimType", animType);
        editor.putInt("prefWallpaperBehaviourType", behaviourType);
        editor.putInt("prefWallpaperMoveMode", moveMode);
        // apply writes to disk in the background; readers in this process see the new values at
        // once.
        editor.apply();

        // A device with no activity for this action raises ActivityNotFoundException, caught below
        // with a toast; the settings are saved either way.
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, AnimateTextWallpaperService.class));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "error opening live wallpaper", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from request 2022 with a "liveWallpaper" extra is used; a
        // cancelled pick keeps the current image.
        if (requestCode == 2022 && resultCode == RESULT_OK && data != null && data.hasExtra("liveWallpaper")) {
            // The extra is a WallpaperItem in JSON, decoded with Gson; only its wallpaperPath is
            // kept.
            WallpaperItem item = new Gson().fromJson(data.getStringExtra("liveWallpaper"), WallpaperItem.class);
            bitmapPath = item.wallpaperPath;
            // The new path reaches the preview now but is saved only on Done.
            preview.setBitmapPath(bitmapPath);
        }
    }

    @Override
    public void onTextColorSelected(String color) {
        textColor = color;
        // The same string is stored and parsed, so every colour the adapter hands over must be one
        // parseColor accepts.
        preview.setTextColor(Color.parseColor(color));
    }

    @Override
    public void onBackgroundColorSelected(String color) {
    }

    @Override
    public void onFontSelected(String fontName, int position) {
        // Position 0 maps to "Default", any other to the name at that position followed by the
        // position, the form onCreate parses back with substring(4).
        fontStyle = position == 0 ? "Default" : preview.fontNames[position] + position;
        preview.setTextTypeFace(fontStyle);
    }
}
