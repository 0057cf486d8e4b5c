/*
 * Runs a live wallpaper that draws animated text over an image by handing each frame to an
 * AnimateTextOnImagePreview. Each engine reads the saved wallpaper settings once, in its
 * constructor, and pushes them into the preview. It then starts a redraw loop on a Handler: lock
 * the surface canvas, let the preview draw, post the canvas, and re-queue while the engine is
 * visible. Visibility and surface callbacks start or stop that loop, and surface size and touch
 * events are forwarded to the preview, which holds the drawing state.
 */
package com.alsaria.livewallpaper.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.canvasviews.textonimage.AnimateTextOnImagePreview;

import java.io.File;

public class AnimateTextWallpaperService extends WallpaperService {

    /**
     * Default background image location; each new engine's constructor rebuilds it, and it is used
     * only as the fallback when no image path is saved.
     */
    public File wallpaperFile;

    @Override
    public Engine onCreateEngine() {
        return new LedTextEngine();
    }

    public class LedTextEngine extends Engine
    {
        public boolean visible = true;
        /**
         * Built during engine construction, so the draw loop runs on the looper of the thread that
         * constructs the engine.
         */
        public final Handler handler = new Handler();
        public final Runnable drawTask = new Runnable() {
            @Override
            public void run() {
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                Canvas canvas = null;
                // Before the surface exists or after it is gone, lockCanvas yields null and the
                // frame is skipped, but the loop below still re-queues.
                try {
                    canvas = surfaceHolder.lockCanvas();
                    if(canvas != null)
                    {
                        preview.drawFrame(canvas);
                    }
                } finally {
                    // Only a canvas that was actually locked is posted, and the finally block
                    // keeps lock and unlock paired even if drawFrame throws.
                    if(canvas != null)
                    {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                // Dropping any pending copy before reposting keeps at most one draw queued, even
                // when onVisibilityChanged has already posted the task.
                handler.removeCallbacks(drawTask);
                if(visible)
                {
                    // A zero delay queues the next frame straight away, so drawing repeats
                    // continuously until visible turns false.
                    handler.postDelayed(drawTask,0);
                }
            }
        };

        /**
         * The constructor overwrites these initial values with saved ones whose defaults can
         * differ; with nothing saved, textSize becomes 5 and clockTextSize 1.
         */
        public float textSpeed = 1.0f;
        public float clockTextSize = 50f;
        public String text = "Led Text";
        public boolean glow;
        public boolean stroke;
        public String fontStyle;
        public float textSize = 32f;
        public int animDirection = 0;
        public int strokeRadius = 5;
        public String bitmapPath;
        public String textColor;
        public boolean blinker;
        public int animType = -1;
        public int behaviourType = 0;
        public int moveMode = 0;

        public AnimateTextOnImagePreview preview = new AnimateTextOnImagePreview(AnimateTextWallpaperService.this);
        public LedTextEngine()
        {
            setTouchEventsEnabled(true);
            wallpaperFile = new File(getExternalFilesDir(null).getAbsolutePath() + File.separator + ".LedWallpaper" + File.separator +  ".LiveWallpapers",getResources().getString(R.string.NAME_PREFIX) + "default.png");
            // Settings are read only here, so this engine never picks up values saved after it was
            // created.
            SharedPreferences prefSetting = getSharedPreferences("prefWallpaperSettings", Context.MODE_PRIVATE);
            glow = prefSetting.getBoolean("prefWallpaperIsGlow",false);
            blinker = prefSetting.getBoolean("prefWallpaperIsBlink",false);
            stroke = prefSetting.getBoolean("prefWallpaperIsStroke",false);
            fontStyle = prefSetting.getString("prefWallpaperFontStyle","Default");
            bitmapPath = prefSetting.getString("prefWallpaperPath",wallpaperFile.getAbsolutePath());
            text = prefSetting.getString("prefWallpaperPrintStr","Led Text");
            textColor = prefSetting.getString("prefWallpaperTextColor","#00FF00");
            blinker = prefSetting.getBoolean("prefWallpaperIsBlinker",false);
            textSpeed = prefSetting.getFloat("prefWallpaperSpeedText",1f);
            clockTextSize = prefSetting.getFloat("prefWallpaperClockTextSize",1f);
            textSize = prefSetting.getFloat("prefWallpaperTextSize",5f);
            strokeRadius = prefSetting.getInt("prefWallpaperStrokeRadiusVal",5);
            animDirection = prefSetting.getInt("prefWallpaperDirectionAnim",0);
            animType = prefSetting.getInt("prefWallpaperAnimType",-1);
            behaviourType = prefSetting.getInt("prefWallpaperBehaviourType",0);
            moveMode = prefSetting.getInt("prefWallpaperMoveMode",0);

            preview.setBehaviourType(behaviourType);
            preview.setMoveMode(moveMode);
            preview.setTextInput(text);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // default #00FF00 gives opaque green.
            preview.setTextColor(Color.parseColor(textColor));
            preview.setTextStrokeColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBlack));
            preview.setTextAnimationType(animType);
            preview.setTextMovement(animDirection);
            preview.setTextGlow(glow);
            preview.setTextBlink(blinker);
            preview.setTextStroke(stroke);
            preview.setTextStrokeRadius(strokeRadius);
            preview.setTextSize(textSize);
            preview.setClockTextSize(clockTextSize);
            preview.setTextTypeFace(fontStyle);
            preview.setTextAnimationSpeed(textSpeed);
            preview.setBitmapPath(bitmapPath);
            preview.setAttachedToActivity(false);

            // The loop starts before any surface exists; those early passes get a null canvas and
            // draw nothing until the surface is ready.
            handler.post(drawTask);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // The preview learns the surface size only from this callback.
            preview.setWidth(width);
            preview.setHeight(height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible stops a draw already running from re-queuing itself, and
            // removeCallbacks drops the one already queued.
            visible = false;
            handler.removeCallbacks(drawTask);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // Every touch event reaches the preview; the switch below takes no action for any
            // action type.
            preview.setMotionEvent(event);
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // The draw loop reads this flag after each frame, so hiding stops the re-queuing even
            // if a draw is in progress.
            this.visible = visible;
            if(visible)
            {
                // A duplicate post here is collapsed by the removeCallbacks inside drawTask.
                handler.post(drawTask);
            }
            else
            {
                handler.removeCallbacks(drawTask);
            }

        }
    }
}
