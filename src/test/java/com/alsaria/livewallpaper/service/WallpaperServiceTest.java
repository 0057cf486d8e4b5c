/*
 * Robolectric tests of the live-wallpaper engine and of the preview it draws with. The engine is
 * built from the saved preferences and runs its frame loop on the main looper, so the first test
 * steps that looper one task at a time to see frames happen, stop and resume. The other tests call
 * drawFrame directly on a preview built by preview(w, h) and check edge bounces, the blink cycle
 * and the clock text. One shared 200 by 200 canvas matches the preview sizes the tests use.
 */
package com.alsaria.livewallpaper.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.alsaria.livewallpaper.canvasviews.textonimage.AnimateTextOnImagePreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Results are read from the preview's fields after each frame, not from the pixels drawn.
     */
    final Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));

    // The engine takes the saved settings, draws frames while visible, takes touches and
    // forwards taps to the preview, and stops when hidden or when its surface goes.
    @Test
    public void engineDrawsSavedSettingsWhileVisibleAndStopsWhenHidden() {
        // apply() writes to disk later but updates the in-memory values at once, so the engine
        // created next already sees them.
        context.getSharedPreferences("prefWallpaperSettings", 0).edit()
                .putString("prefWallpaperPrintStr", "Hi").putString("prefWallpaperTextColor", "#0000FF")
                .putInt("prefWallpaperMoveMode", 1).apply();
        AnimateTextWallpaperService service = Robolectric.setupService(AnimateTextWallpaperService.class);
        AnimateTextWallpaperService.LedTextEngine engine = (AnimateTextWallpaperService.LedTextEngine) service.onCreateEngine();
        AnimateTextOnImagePreview preview = engine.preview;
        assertEquals("Hi", preview.text);
        // The saved "#0000FF" is parsed into opaque Color.BLUE.
        assertEquals(Color.BLUE, preview.textColor);
        assertEquals(1, preview.moveMode);

        // What the system sets once the engine's surface exists, so lockCanvas gives a canvas.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        // A surface size starts the engine's frame loop, whose frames are posted to the main
        // looper.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 200, 200);
        float x = preview.position.x;
        // Running two queued tasks draws at least one frame that moves the text.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotEquals(x, preview.position.x, 0f);
        // The next frame is already queued: the loop reposts itself while visible.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        long t = SystemClock.uptimeMillis();
        // A clear FLAG_NOT_TOUCHABLE bit means the window takes touches, so onTouchEvent is
        // reachable.
        assertEquals(0, (int) ReflectionHelpers.getField(engine, "mWindowFlags") & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // After the down event the preview reads as not clickable; it reads as clickable again
        // once the engine is hidden and two seconds have passed.
        assertFalse(preview.clickable);

        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(preview.clickable);
        x = preview.position.x;
        // Hidden, running every queued task draws no frame, so the position does not change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(x, preview.position.x, 0f);

        engine.onVisibilityChanged(true);
        // Becoming visible restarts the loop at once: a single task moves the text again.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotEquals(x, preview.position.x, 0f);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertFalse(engine.visible);
        // Leftover tasks must run without failing now that the surface is gone.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts at (50, 50), well inside a 200 by 200 area, so a frame reaches an edge only where a
     * test moves the position.
     */
    AnimateTextOnImagePreview preview(int w, int h) {
        AnimateTextOnImagePreview p = new AnimateTextOnImagePreview(context);
        p.setWidth(w);
        p.setHeight(h);
        p.position.x = 50;
        p.position.y = 50;
        return p;
    }

    @Test
    public void velocityFlipsAtEachEdge() {
        AnimateTextOnImagePreview p = preview(200, 200);
        // Past the right edge at 250, velocity.x flips to -4 and x ends at 196, four inside the
        // 200 edge.
        p.position.x = 250;
        p.drawFrame(canvas);
        assertEquals(-4f, p.velocity.x, 0f);
        assertEquals(196f, p.position.x, 0f);
        p.position.x = -1;
        p.position.y = -1;
        // velocity.y is set negative first so its flip to +4 at the top edge shows.
        p.velocity.y = -4;
        p.drawFrame(canvas);
        assertEquals(4f, p.velocity.x, 0f);
        assertEquals(4f, p.velocity.y, 0f);
        // Past the bottom edge at 250 the vertical speed flips back to -4.
        p.position.y = 250;
        p.drawFrame(canvas);
        assertEquals(-4f, p.velocity.y, 0f);
    }

    // Blink: 18 frames shown, then 30 frames drawn transparent, then shown again.
    @Test
    public void blinkHides30FramesAfter18Shown() {
        AnimateTextOnImagePreview p = preview(200, 200);
        p.setTextColor(Color.RED);
        p.setTextBlink(true);
        // 49 frames cover one 48-frame cycle plus the first shown frame of the next.
        for (int i = 1; i <= 49; i++) {
            p.drawFrame(canvas);
            boolean hidden = i >= 19 && i <= 48;
            assertEquals("frame " + i, hidden ? Color.TRANSPARENT : Color.RED, p.textPaint.getColor());
        }
    }

    // The clock reads the time at each frame (not the Calendar taken at start), and shows the
    // hour 0 of noon and midnight as 12.
    @Test
    public void clockShowsTheCurrentTimeAndTwelve() {
        TimeZone saved = TimeZone.getDefault();
        try {
            AnimateTextOnImagePreview p = preview(200, 200);
            p.setMoveMode(1);
            // A fixed 3 o'clock time on the preview's Calendar would show "3"; expecting "12"
            // proves each frame reads the current time instead.
            p.calendar.set(2000, 0, 1, 3, 0);
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Current time of day in minutes since midnight, UTC.
            int now = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
            for (int target : new int[]{30, 12 * 60 + 30}) {
                // Zone offset that makes local time equal target: with target 30 and UTC 10:00
                // (600), (30 - 600) mod 1440 = 870, over 720, so -570, UTC minus 9.5 hours, giving
                // 00:30.
                int offset = ((target - now) % 1440 + 1440) % 1440;
                if (offset > 720) offset -= 1440;
                // TimeZone.setDefault is global to the JVM, hence the restore in finally; the half
                // hour targets keep the hour at 12 even if a minute passes before the frame.
                TimeZone.setDefault(new SimpleTimeZone(offset * 60000, "test"));
                p.drawFrame(canvas);
                // Hour 0 of the 12-hour clock, at 00:30 and at 12:30, is shown as "12".
                assertEquals("12", p.hourText);
                assertEquals(target < 720 ? "AM" : "PM", p.amPmText);
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
