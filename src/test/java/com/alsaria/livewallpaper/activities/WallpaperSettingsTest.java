/*
 * Robolectric tests drive the wallpaper settings activity through its lists, switches, spinner,
 * seek bar and buttons. They then check what reaches its preview, what is saved to the
 * "prefWallpaperSettings" preferences, and which activity or toast follows. start() runs the
 * activity through its whole setup and then two seconds of main-looper time, so posted work such
 * as an ad load answer has run before a test looks. click() lets the lists lay out before clicking
 * one row. One test builds a wallpaper engine from the service and compares its fields with the
 * activity's, so the two sides must agree on every preference key.
 */
package com.alsaria.livewallpaper.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.canvasviews.textonimage.AnimateTextOnImagePreview;
import com.alsaria.livewallpaper.service.AnimateTextWallpaperService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

    @After
    public void noFill() {
        // fillNextLoadsForTest is static and outlives a test; left on, the next start() would hold
        // a filled interstitial and the assertNull on interstitialAd would fail.
        e4.InterstitialAd.fillNextLoadsForTest(false);
    }

    static WallpaperSettingsActivity start() {
        WallpaperSettingsActivity a = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        // Two seconds cover work posted during setup, such as an interstitial load answered on a
        // later looper turn, which the ad test needs finished before it checks interstitialAd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    static void click(WallpaperSettingsActivity a, int list, int row) {
        // RecyclerView rows get view holders only after a layout pass; without this idle
        // findViewHolderForAdapterPosition may give null and the click throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = a.findViewById(list);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    // Text, colour and font reach the preview; done saves them and opens the picker.
    @Test
    public void editThenDoneSavesSettingsAndOpensPicker() {
        WallpaperSettingsActivity a = start();
        // No fill was asked for, so the load failed and no interstitial is held.
        assertNull(a.interstitialAd);
        assertTrue(a.glowSwitch.isEnabled());
        a.textInput.setText("Hello");
        // Row 0 of the colour list is expected to be red: the preview gets 0xFFFF0000 and the
        // saved string is "#FF0000".
        click(a, R.id.rvColors, 0);
        // Row 2 of the font list is expected to be saved under the name "Font2".
        click(a, R.id.rvFonts, 2);
        // Glow starts off (the engine test below reads it back as false), so one click turns it
        // on.
        a.glowSwitch.performClick();
        assertEquals("Hello", a.preview.text);
        assertEquals(0xFFFF0000, a.preview.textColor);
        assertTrue(a.preview.textGlow);

        // Done both writes the preferences and starts the system live-wallpaper picker, with this
        // service's component as the extra so the picker opens on this wallpaper.
        a.findViewById(R.id.btnDone).performClick();
        // Mode 0 is MODE_PRIVATE; file and key names must match what the engine reads.
        SharedPreferences p = a.getSharedPreferences("prefWallpaperSettings", 0);
        assertEquals("Hello", p.getString("prefWallpaperPrintStr", null));
        assertEquals("#FF0000", p.getString("prefWallpaperTextColor", null));
        assertEquals("Font2", p.getString("prefWallpaperFontStyle", null));
        assertTrue(p.getBoolean("prefWallpaperIsGlow", false));
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(a, AnimateTextWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    @Test
    public void savedKeysAreReadBackByTheEngine() {
        WallpaperSettingsActivity a = start();
        // Each switch starts off, so one click each turns it on; together with spinner position 3
        // they are expected back as animDirection 1, animType 2, behaviourType 1 and moveMode 1,
        // so the position itself is not what animType stores.
        a.strokeSwitch.performClick();
        a.blinkSwitch.performClick();
        a.clockSwitch.performClick();
        a.reverseSwitch.performClick();
        a.tapChangeSwitch.performClick();
        a.tapAnimationSpinner.setSelection(3);
        // Seek bar progress 4 is expected back from the engine as a text speed of 0.5.
        a.speedSeekBar.setProgress(4);
        // Runs anything the listeners posted before the settings are saved.
        shadowOf(Looper.getMainLooper()).idle();
        a.applyLiveWallpaper();

        // A fresh engine reads the preferences just written; comparing with the activity's own
        // fields proves the round trip whatever the defaults are.
        AnimateTextWallpaperService.LedTextEngine e = (AnimateTextWallpaperService.LedTextEngine)
                Robolectric.setupService(AnimateTextWallpaperService.class).onCreateEngine();
        assertEquals(a.text, e.text);
        assertEquals(a.textColor, e.textColor);
        assertEquals(a.fontStyle, e.fontStyle);
        assertEquals(a.bitmapPath, e.bitmapPath);
        assertEquals(0.5f, e.textSpeed, 0f);
        assertEquals(a.textSize, e.textSize, 0f);
        assertEquals(a.clockTextSize, e.clockTextSize, 0f);
        assertEquals(a.strokeRadius, e.strokeRadius);
        assertTrue(e.stroke && e.blinker && !e.glow);
        assertEquals(1, e.animDirection);
        assertEquals(2, e.animType);
        assertEquals(1, e.behaviourType);
        assertEquals(1, e.moveMode);

        // No activity takes the picker intent: a toast instead.
        shadowOf(a.getApplication()).checkActivities(true);
        a.applyLiveWallpaper();
        assertEquals("error opening live wallpaper", ShadowToast.getTextOfLatestToast());
    }

    // The preview as a layout declares it without a text, with a behaviour type and a stroke
    // radius: it keeps its default text, reads the radius, and an undecodable image draws none.
    @Test
    public void previewFromLayoutAttributesDrawsWithoutTextOrImage() {
        // Attributes as an inflater would pass them; no text attribute is given, so the default
        // text is what is checked.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.behaviourType, "1").addAttribute(R.attr.textStrokeRadius, "7px").build();
        AnimateTextOnImagePreview p = new AnimateTextOnImagePreview(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(1, p.behaviourType);
        // "7px" resolves to 7 pixels whatever the screen density.
        assertEquals(7f, p.textStrokeRadius, 0f);
        p.setAttachedToActivity(true);
        // With invalid data disallowed, decoding a file that does not exist gives null instead of
        // a placeholder bitmap, so backgroundBitmap stays null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        p.setBitmapPath("/missing.png");
        assertNull(p.backgroundBitmap);
        // Drawing with neither a background image nor a set text must not throw.
        p.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals("Led Text", p.text);
    }

    // A loaded interstitial is shown first; on its dismissal the collection opens (2022), and
    // its "liveWallpaper" result becomes the preview's (square) image.
    @Test
    public void changeBackgroundAfterAdAndResultSetsPreviewImage() throws Exception {
        // Set before start() so the load made during setup is filled.
        e4.InterstitialAd.fillNextLoadsForTest(true);
        WallpaperSettingsActivity a = start();
        assertNotNull(a.interstitialAd);
        a.findViewById(R.id.btnChangeBackground).performClick();
        // While the ad is showing nothing has been started yet.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Within a second the ad's dismissal has run: the pending flag is cleared and the
        // collection was started for a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.changeBackgroundPending);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LiveWallpaperCollectionActivity.class.getName(), open.getComponent().getClassName());

        // A real 40 by 60 PNG is written so the preview decodes an actual image.
        File png = new File(a.getFilesDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the chosen wallpaper as JSON; its wallpaperPath is what the preview
        // takes.
        String json = "{\"wallpaperName\":\"bg\",\"wallpaperPath\":\"" + png.getAbsolutePath() + "\"}";
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("liveWallpaper", json));
        assertEquals(png.getAbsolutePath(), a.preview.bitmapPath);
        // Both sides come out as 40 from a 40 by 60 source, the smaller side, so the image is made
        // square rather than kept at 60 high.
        assertEquals(40, a.preview.backgroundBitmap.getWidth());
        assertEquals(40, a.preview.backgroundBitmap.getHeight());
    }
}
