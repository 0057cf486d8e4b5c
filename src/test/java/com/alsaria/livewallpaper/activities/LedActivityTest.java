/*
 * Checks the LED text screen and its full-screen preview. It covers typed text reaching the
 * preview and the view model, the start/stop scroll animation, the font panel and bottom sheet,
 * the watermark and saving on pause, the speed and zoom controls, every-third-click ads, and
 * play-mode changes. start() builds LedActivity and runs 100 ms of queued main-looper work. The
 * tests drive the looper by multiples of speedDelay, the milliseconds between animation steps.
 * Settings persist in LedActivity.PREFS when the activity pauses, which is how the preview
 * receives the text.
 */
package com.alsaria.livewallpaper.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.alsaria.livewallpaper.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The LED text screen and its full-screen preview. */
@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {

    /**
     * Turns the static fill switch back off after each test.
     */
    @After
    public void noFill() {
        e4.InterstitialAd.fillNextLoadsForTest(false);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ActivityController<LedActivity> start() {
        ActivityController<LedActivity> controller = Robolectric.buildActivity(LedActivity.class).setup();
        idle(100);
        return controller;
    }

    @Test
    public void job5_typingAnimatingPanelsAndSaving() {
        ActivityController<LedActivity> controller = start();
        LedActivity led = controller.get();
        led.textInput.setText("Hello LED");
        assertEquals("Hello LED", led.previewText.getText().toString());
        assertEquals("Hello LED", led.textViewModel.text.getValue());

        // No ad loaded: the start/stop button acts at once.
        led.btnStartStop.performClick();
        assertEquals("Stop Animation", led.btnStartStop.getText().toString());
        // Three step delays of simulated time are enough for the text to have moved left.
        idle(led.speedDelay * 3L);
        assertTrue(led.previewText.getTranslationX() < 0);
        led.btnStartStop.performClick();
        assertEquals("Start Animation", led.btnStartStop.getText().toString());
        // Stopping puts the text back at its start.
        assertEquals(0f, led.previewText.getTranslationX(), 0f);

        led.findViewById(R.id.btnFont).performClick();
        // The 1000 ms idle lets the panel switch and the bottom-sheet expansion finish.
        idle(1000);
        assertEquals(View.VISIBLE, led.thirdPanel.getVisibility());
        assertEquals(View.GONE, led.firstPanel.getVisibility());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, led.bottomSheetBehavior.getState());

        led.findViewById(R.id.switchWatermark).performClick();
        assertEquals(View.VISIBLE, led.tvWatermark.getVisibility());
        led.findViewById(R.id.btnFullScreen).performClick();
        assertEquals(LedPreviewActivity.class.getName(), shadowOf(led).getNextStartedActivity().getComponent().getClassName());

        // Saving happens on pause, and the preference checks below depend on it.
        controller.pause();
        SharedPreferences prefs = led.getSharedPreferences(LedActivity.PREFS, Context.MODE_PRIVATE);
        assertEquals("Hello LED", prefs.getString("ledText", null));
        assertTrue(prefs.getBoolean("watermarkEnabled", false));
    }

    @Test
    public void job6_previewShowsSavedTextAndScrolls() {
        ActivityController<LedActivity> controller = start();
        controller.get().textInput.setText("Saved text");
        controller.pause();

        // Built after the pause, so it reads the text LedActivity saved.
        LedPreviewActivity preview = Robolectric.buildActivity(LedPreviewActivity.class).setup().get();
        assertEquals("Saved text", preview.ledText.getText().toString());
        idle(preview.speedDelay * 3L);
        assertTrue(preview.ledText.getTranslationX() < 0);
    }

    @Test
    public void speedLabelSetsDelayAndStep_zoomHasMinimum() {
        LedActivity led = start().get();
        Spinner spinner = led.findViewById(R.id.spinnerSpeed);
        // Calls the listener with no view. Position 5 gives a 30 ms delay and position 0 gives 150
        // ms. The step is density divided by delay, so faster speeds take bigger steps.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 5, 5);
        assertEquals(30, led.speedDelay);
        assertEquals(led.density / 30, led.scrollStep, 1e-4);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        assertEquals(150, led.speedDelay);
        assertEquals(led.density / 150, led.scrollStep, 1e-4);

        SeekBar zoom = led.findViewById(R.id.seekBarZoom);
        // The scale is progress over ten, so 20 gives 2.0.
        zoom.setProgress(20);
        assertEquals(2.0f, led.textScale, 0f);
        // Below 5 the bar is put back to 5, and the minimum 0.5 is taken.
        zoom.setProgress(3);
        assertEquals(5, zoom.getProgress());
        assertEquals(0.5f, led.textScale, 0f);
    }

    @Test
    public void loadedAdShowsOnFirstClickThenEveryThird() {
        e4.InterstitialAd.fillNextLoadsForTest(true);
        LedActivity led = start().get();
        assertNotNull(led.interstitialAd);

        // On the first click with an ad loaded, the loading view shows and the toggle waits; after
        // 600 ms the ad has closed and the animation has started.
        led.btnStartStop.performClick();
        // The ad turn: the action waits for the ad to be shown and dismissed.
        assertEquals(View.VISIBLE, led.adLoadingView.getVisibility());
        assertEquals("Start Animation", led.btnStartStop.getText().toString());
        idle(600);
        assertEquals(View.GONE, led.adLoadingView.getVisibility());
        assertEquals("Stop Animation", led.btnStartStop.getText().toString());

        // Clicks two and three act at once and raise the count to 2. Click four is the next ad
        // turn: it resets the count to 0 and toggles only after the ad, so ads fall on clicks 1,
        // 4, 7 and so on.
        led.btnStartStop.performClick();
        led.btnStartStop.performClick();
        assertEquals("Stop Animation", led.btnStartStop.getText().toString());
        assertEquals(2, led.secondActionCount);
        led.btnStartStop.performClick();
        assertEquals(View.VISIBLE, led.adLoadingView.getVisibility());
        assertEquals(0, led.secondActionCount);
        idle(600);
        assertEquals("Start Animation", led.btnStartStop.getText().toString());
    }

    @Test
    public void modeChangeWhileAnimatingRestartsInThatMode() {
        LedActivity led = start().get();
        led.btnStartStop.performClick();
        idle(led.speedDelay * 3L);
        assertTrue(led.previewText.getTranslationX() < 0);

        // Switching to mode 1 while running stops the scroll, resets the position and restarts in
        // the new mode, saving playMode at once rather than on pause.
        led.ivFirstModeCircle.performClick();
        assertEquals(1, led.lastPlayMode);
        assertEquals(0f, led.previewText.getTranslationX(), 0f);
        idle(led.speedDelay);
        // Mode 1 blinks in place.
        assertEquals(View.INVISIBLE, led.previewText.getVisibility());
        assertEquals(0f, led.previewText.getTranslationX(), 0f);
        assertEquals(1, led.getSharedPreferences(LedActivity.PREFS, Context.MODE_PRIVATE).getInt("playMode", 0));
    }
}
