/*
 * Reads each setting from LedActivity.PREFS once, in onCreate, and applies it to one text view. It
 * then starts a self-reposting runnable that calls LedActivity.animationStep, so motion and
 * wrap-around match LedActivity's small preview. Changes saved while this screen is open are not
 * picked up; the loop stops only in onDestroy.
 */
package com.alsaria.livewallpaper.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsaria.livewallpaper.R;

/**
 * Full-screen LED display of the text and settings LedActivity saved; it gets no extras. Play
 * mode 1 blinks the text, play mode 2 scrolls it right to left, one step (scrollStep times the
 * screen width) every speedDelay ms.
 */
public class LedPreviewActivity extends AppCompatActivity {
    public View ledView;
    public TextView ledText;
    public int speedDelay;
    public float scrollStep;
    public int playMode;
    public float textWidth;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            LedActivity.animationStep(playMode, ledView, ledText, scrollStep, textWidth);
            handler.postDelayed(this, speedDelay);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the text plays; the flag belongs to this window and ends with
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_led_preview);
        ledView = findViewById(R.id.ledPreviewView);
        ledText = findViewById(R.id.ledPreviewText);
        float density = getResources().getDisplayMetrics().density;
        SharedPreferences prefs = getSharedPreferences(LedActivity.PREFS, MODE_PRIVATE);
        String text = prefs.getString("ledText", "Led Text");
        speedDelay = prefs.getInt("speedDelay", 110);
        // Same default as LedActivity: on a density-3 screen 3 / 110 is 0.0273 of the width per
        // step, about 37 steps, or 4 s at 110 ms, to cross the screen.
        scrollStep = prefs.getFloat("scrollStep", density / 110);
        playMode = prefs.getInt("playMode", 2);
        // parseColor throws on a malformed stored colour, as in LedActivity.
        ledView.setBackgroundColor(Color.parseColor(prefs.getString("backgroundColor", "#000000")));
        ledText.setTextColor(Color.parseColor(prefs.getString("textColor", "#FF0000")));
        ledText.setTypeface(LedActivity.fontTypeface(this, prefs.getInt("fontIndex", 0)));
        // Three times the size of LedActivity's small preview.
        ledText.setTextSize(prefs.getFloat("textScale", 30f) * density);
        // The mirror option: -1 flips the text horizontally around its centre.
        ledText.setScaleX(prefs.getBoolean("optionEnabled", false) ? -1f : 1f);
        findViewById(R.id.ledPreviewWatermark).setVisibility(prefs.getBoolean("watermarkEnabled", false) ? View.VISIBLE : View.GONE);
        ledText.setText(text);
        // Measured after the typeface and size are set, since the width depends on both; the wrap
        // point in animationStep uses this same value.
        textWidth = ledText.getPaint().measureText(text);
        LedActivity.fitTextWidth(ledText, textWidth);
        // The first step comes after one delay; the runnable then reposts itself every speedDelay
        // ms.
        handler.postDelayed(animationRunnable, speedDelay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loop so it does not keep posting after the screen closes.
        handler.removeCallbacks(animationRunnable);
    }
}
