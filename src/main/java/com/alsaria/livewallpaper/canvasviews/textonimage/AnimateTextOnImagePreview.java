/*
 * Draws a background bitmap with either a line of text or a two-part clock with an AM/PM marker on
 * top, and moves the drawn item each frame by a velocity that is reversed at the view's edges.
 * drawFrame paints onto a canvas the caller supplies, while onDraw does the same work only when
 * attachedToActivity is set and then invalidates to request the next frame. Both restyle the
 * paints, clamp and step position, and call drawContent. drawContent also records the hit
 * rectangles that clampPosition and the touch handlers read on later calls. A tap inside those
 * rectangles either switches between text and clock with a random preset or runs an ObjectAnimator
 * on textPaint. The animator pins the position and stops stepping until it ends.
 */
package com.alsaria.livewallpaper.canvasviews.textonimage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.SplashHomePreviewDelayedTask;
import com.alsaria.livewallpaper.R;
import geometry.Point2D;
import helpers.RandomColorSource;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class AnimateTextOnImagePreview extends View implements SurfaceHolder.Callback {

    /**
     * Stroke paint for the rectangle drawn around the text or clock. initialize makes it
     * transparent, so the rectangle is stroked but does not show unless its colour is changed.
     */
    public TextPaint outlinePaint;

    /**
     * Gives colours to presets, and to textPaint after an animation when behaviourType is not 0.
     */
    public RandomColorSource colorPicker;

    /**
     * textPaint draws the free text at textSize. hourPaint draws the hour at clockTextSize, and
     * minutePaint and amPmPaint use fixed fractions of that size. drawFrame and onDraw restyle all
     * four paints on each call.
     */
    public TextPaint textPaint;
    public TextPaint hourPaint;
    public TextPaint minutePaint;

    public TextPaint amPmPaint;
    /**
     * One filter object shared by all four paints while textGlow is on.
     */
    public BlurMaskFilter glowFilter;
    /**
     * Left end of the baseline for the free text or the hour digits, since drawText measures y
     * from the baseline. The frame methods step it by velocity.
     */
    public Point2D position;
    public Typeface typeface;
    /**
     * Bounds of text as measured each frame with its baseline at y 0, so top is negative and only
     * width and height are used.
     */
    public Rect textBounds;
    public Rect hourBounds;
    public Rect minuteBounds;
    /**
     * Hit and edge rectangle of the clock, rewritten by drawContent only when it draws the clock.
     * In text mode it keeps its last clock value.
     */
    public Rect clockBounds;
    /**
     * Hit and edge rectangle of the free text, including a 10 dp margin, rewritten only on frames
     * that draw the text with its own colour.
     */
    public Rect textBoundsAlt;
    /**
     * Destination rectangle that stretches the whole bitmap over the canvas.
     */
    public Rect canvasRect;

    /**
     * In the tap handlers a value equal to behaviourTypeLimit switches modes with a preset. When
     * an animation ends, 0 restores textColor and any other value takes a random colour.
     */
    public int behaviourType;
    /**
     * Pixels moved per frame on each axis. initialize keeps only the signs of (1, 10), so both
     * axes move at the same speed.
     */
    public Point2D velocity;
    public Calendar calendar;
    /**
     * Placeholder clock strings, replaced from the current time on each frame.
     */
    public String hourText = "10";
    public String minuteText = "05";
    public String amPmText = "AM";
    public Bitmap backgroundBitmap;
    /**
     * Gate for taps: the handlers accept an ACTION_DOWN only while this is true, and they clear it
     * as soon as they accept one.
     */
    public boolean clickable = true;
    /**
     * Switches on onDraw, onMeasure and onTouchEvent. It also makes bitmap loading crop to a
     * square and skips the black fill behind the bitmap.
     */
    public boolean attachedToActivity = false;
    public String bitmapPath;
    /**
     * viewWidth and viewHeight are the edges used by clampPosition. savedX and savedY hold the
     * position, truncated to int, taken when an animation starts. A textAnimationType of -1 means
     * no tap animation. blinkCounter grows by 5 for each blinking frame.
     */
    public int viewWidth, viewHeight, savedX, savedY, textAnimationType = -1, blinkCounter = 0;

    /**
     * moveModeActive is the moveMode value for clock mode. direction is the textMovement value
     * that makes the position step backwards.
     */
    public int moveModeActive = 1, direction = 1, behaviourTypeLimit = 1, defaultMode = 1;

    public int moveMode = 0; // 0 moves the text, moveModeActive moves the clock

    /**
     * 0 adds velocity to the position, a value equal to direction subtracts it, and any other
     * value leaves the position where it is.
     */
    public int textMovement;

    /**
     * While animating is true the frame methods leave paint colours alone, so the animator's
     * per-tick colours show. drawing false stops position stepping.
     */
    public boolean animating, drawing = true, textStroke, textGlow, textBlink;

    public float textAnimationSpeed, textSize, clockTextSize;

    public String text = "Led Text";

    public int textColor, secondaryMode = 2, tertiaryMode = 3;


    public Random random;

    /**
     * applyPreset appends the picked index to the name, so index 3 becomes "Font3" and index 0
     * becomes "Default". setTextTypeFace then loads that name plus ".ttf" from assets.
     */
    public final String[] fontNames = {
            "Default",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font",
            "Font"
    };

    /**
     * Created on the constructing thread and used only to post and remove enableTapsRunnable.
     */
    public Handler handler;

    /**
     * Posted one second after each accepted tap and removed in surfaceDestroyed.
     */
    public Runnable enableTapsRunnable;

    /**
     * While true, drawContent draws everything in transparent colours, the hidden half of a blink.
     * It starts false, so a blink opens with the visible half.
     */
    public boolean blinkVisible;

    /**
     * Stroke width in pixels, used for all four paints when textStroke is on.
     */
    public float textStrokeRadius;
    public static final int ZERO = 0;
    /**
     * Must run before any drawing, because drawContent and the handlers use every object made
     * here. The constructors call it while viewWidth and viewHeight are still 0, so position
     * starts at (0, 0). attachedToActivity is still false at that point, so the bitmap is loaded
     * uncropped until setBitmapPath runs again.
     */
    public final void initialize() {
        random = new Random();
        colorPicker = new RandomColorSource(11);

        textBounds = new Rect();
        hourBounds = new Rect();
        minuteBounds = new Rect();
        clockBounds = new Rect();
        textBoundsAlt = new Rect();
        canvasRect = new Rect();
        handler = new Handler();

        textPaint = new TextPaint();
        minutePaint = new TextPaint();

        amPmPaint = new TextPaint();
        outlinePaint = new TextPaint();
        hourPaint = new TextPaint();

        glowFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);
        calendar = Calendar.getInstance();
        if(attachedToActivity){
            backgroundBitmap = cropToSquare((TextUtils.isEmpty(bitmapPath)) ? BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_icon) : BitmapFactory.decodeFile(bitmapPath));
        }else{
            backgroundBitmap = (TextUtils.isEmpty(bitmapPath)) ? BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_icon) : BitmapFactory.decodeFile(bitmapPath);
        }

        // Uses the current view size, which is 0 by 0 at construction unless setWidth and
        // setHeight ran first.
        position = new Point2D(viewWidth / 2, viewHeight / 2);
        velocity = new Point2D(1, 10);
        textAnimationSpeed = 1.0F;
        // With speed 1.0, velocity (1, 10) becomes (4, 4): 4 px per frame on each axis, a diagonal
        // path.
        velocity = new Point2D(Math.signum(velocity.x) * textAnimationSpeed * 4, Math.signum(velocity.y) * textAnimationSpeed * 4);
        enableTapsRunnable = new SplashHomePreviewDelayedTask(this);
        // Transparent stroke: the outline rectangles in drawContent are stroked but not seen.
        outlinePaint.setColor(Color.TRANSPARENT);
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Leaves textSize, clockTextSize and textColor at 0, so nothing shows until the setters give a
     * size and a colour.
     */
    public AnimateTextOnImagePreview(Context context) {
        super(context);
        initialize();

    }

    /**
     * Draws one frame onto the given canvas without invalidating, so the caller must call it again
     * for each frame. The paints are restyled from the fields on each call, so a setter takes
     * effect on the next frame. The position is clamped before it is stepped, so the step uses the
     * velocity as clampPosition left it.
     */
    public void drawFrame(Canvas canvas) {
        // A fresh Calendar each frame, so the clock advances. Calendar.HOUR runs 0..11, and 0 is
        // shown as 12. %02d pads to two digits, so 9 becomes "09".
        calendar = Calendar.getInstance();
        hourText = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR));
        minuteText = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MINUTE));
        amPmText = (calendar.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        hourPaint.setTypeface(typeface);
        hourPaint.setAntiAlias(true);
        hourPaint.setTextSize(clockTextSize);

        minutePaint.setTypeface(typeface);
        minutePaint.setAntiAlias(true);
        // The clock part sizes follow clockTextSize. With clockTextSize 200 px, the minutes are 144
        // px and AM/PM is 110 px.
        minutePaint.setTextSize(clockTextSize * 0.72F);

        amPmPaint.setTypeface(typeface);
        amPmPaint.setAntiAlias(true);
        amPmPaint.setTextSize(clockTextSize * 0.55F);

        // The animators' update listeners set a random textPaint colour on each tick. Skipping the
        // reset here keeps that colour until the animation's end listener restores one.
        if (!animating) {
            textPaint.setColor(textColor);
            hourPaint.setColor(textColor);
            minutePaint.setColor(textColor);
            amPmPaint.setColor(textColor);
        }

        // The same style goes to the free text and all three clock parts, so both modes look
        // alike.
        if (textStroke) {
            // Set stroke-related properties
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeMiter(10F);
            textPaint.setStrokeWidth(textStrokeRadius);

            hourPaint.setStyle(Paint.Style.STROKE);
            hourPaint.setStrokeJoin(Paint.Join.ROUND);
            hourPaint.setStrokeMiter(10F);
            hourPaint.setStrokeWidth(textStrokeRadius);

            minutePaint.setStyle(Paint.Style.STROKE);
            minutePaint.setStrokeJoin(Paint.Join.ROUND);
            minutePaint.setStrokeMiter(10F);
            minutePaint.setStrokeWidth(textStrokeRadius);

            amPmPaint.setStyle(Paint.Style.STROKE);
            amPmPaint.setStrokeJoin(Paint.Join.ROUND);
            amPmPaint.setStrokeMiter(10F);
            amPmPaint.setStrokeWidth(textStrokeRadius);
        } else {
            // Set fill-related properties
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeMiter(0F);
            textPaint.setStrokeWidth(0F);

            hourPaint.setStyle(Paint.Style.FILL);
            hourPaint.setStrokeMiter(0F);
            hourPaint.setStrokeWidth(0F);

            minutePaint.setStyle(Paint.Style.FILL);
            minutePaint.setStrokeMiter(0F);
            minutePaint.setStrokeWidth(0F);

            amPmPaint.setStyle(Paint.Style.FILL);
            amPmPaint.setStrokeMiter(0F);
            amPmPaint.setStrokeWidth(0F);
        }
        if (textGlow) {
            // Apply the glow filter
            textPaint.setMaskFilter(glowFilter);
            hourPaint.setMaskFilter(glowFilter);
            minutePaint.setMaskFilter(glowFilter);
            amPmPaint.setMaskFilter(glowFilter);
        } else {
            // Remove the glow filter
            textPaint.setMaskFilter(null);
            hourPaint.setMaskFilter(null);
            minutePaint.setMaskFilter(null);
            amPmPaint.setMaskFilter(null);
        }

        // Measure the width and height of the text
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // The bitmap fills the whole canvas
        canvasRect.left = 0;
        canvasRect.right = canvas.getWidth();
        canvasRect.top = 0;
        canvasRect.bottom = canvas.getHeight();

        // Keep the position within the view bounds
        clampPosition();
        // Update the position based on the current direction of movement
        if (drawing) {
            // Example: with velocity (4, 4) and position (100, 200), textMovement 0 gives (104,
            // 204), and textMovement equal to direction (1) gives (96, 196).
            if (textMovement == 0) {
                position.x += velocity.x;
                position.y += velocity.y;
            } else if (textMovement == direction) {
                position.x -= velocity.x;
                position.y -= velocity.y;
            }

        } else if (animating) {
            position.x = savedX;
            position.y = savedY;

        }
        // drawContent also refreshes clockBounds or textBoundsAlt, which the next clampPosition
        // and tap test read.
        drawContent(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(attachedToActivity) {

            if (canvas != null) {
                calendar = Calendar.getInstance();
                hourText = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR));
                minuteText = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MINUTE));
                amPmText = (calendar.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";


                textPaint.setTypeface(typeface);
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(textSize);

                hourPaint.setTypeface(typeface);
                hourPaint.setAntiAlias(true);
                hourPaint.setTextSize(clockTextSize);

                minutePaint.setTypeface(typeface);
                minutePaint.setAntiAlias(true);
                minutePaint.setTextSize(clockTextSize * 0.72F);

                amPmPaint.setTypeface(typeface);
                amPmPaint.setAntiAlias(true);
                amPmPaint.setTextSize(clockTextSize * 0.55F);

                if (!animating) {
                    textPaint.setColor(textColor);
                    hourPaint.setColor(textColor);
                    minutePaint.setColor(textColor);
                    amPmPaint.setColor(textColor);
                }

                if (textStroke) {
                    // Set stroke-related properties
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    textPaint.setStrokeMiter(10F);
                    textPaint.setStrokeWidth(textStrokeRadius);

                    hourPaint.setStyle(Paint.Style.STROKE);
                    hourPaint.setStrokeJoin(Paint.Join.ROUND);
                    hourPaint.setStrokeMiter(10F);
                    hourPaint.setStrokeWidth(textStrokeRadius);

                    minutePaint.setStyle(Paint.Style.STROKE);
                    minutePaint.setStrokeJoin(Paint.Join.ROUND);
                    minutePaint.setStrokeMiter(10F);
                    minutePaint.setStrokeWidth(textStrokeRadius);

                    amPmPaint.setStyle(Paint.Style.STROKE);
                    amPmPaint.setStrokeJoin(Paint.Join.ROUND);
                    amPmPaint.setStrokeMiter(10F);
                    amPmPaint.setStrokeWidth(textStrokeRadius);
                } else {
                    // Set fill-related properties
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setStrokeMiter(0F);
                    textPaint.setStrokeWidth(0F);

                    hourPaint.setStyle(Paint.Style.FILL);
                    hourPaint.setStrokeMiter(0F);
                    hourPaint.setStrokeWidth(0F);

                    minutePaint.setStyle(Paint.Style.FILL);
                    minutePaint.setStrokeMiter(0F);
                    minutePaint.setStrokeWidth(0F);

                    amPmPaint.setStyle(Paint.Style.FILL);
                    amPmPaint.setStrokeMiter(0F);
                    amPmPaint.setStrokeWidth(0F);
                }
                if (textGlow) {
                    // Apply the glow filter
                    textPaint.setMaskFilter(glowFilter);
                    hourPaint.setMaskFilter(glowFilter);
                    minutePaint.setMaskFilter(glowFilter);
                    amPmPaint.setMaskFilter(glowFilter);
                } else {
                    // Remove the glow filter
                    textPaint.setMaskFilter(null);
                    hourPaint.setMaskFilter(null);
                    minutePaint.setMaskFilter(null);
                    amPmPaint.setMaskFilter(null);
                }

                // Measure the width and height of the text
                textPaint.getTextBounds(text, 0, text.length(), textBounds);

                // The bitmap fills the whole canvas
                canvasRect.left = 0;
                canvasRect.right = canvas.getWidth();
                canvasRect.top = 0;
                canvasRect.bottom = canvas.getHeight();

                // Keep the position within the view bounds
                clampPosition();
                // Update the position based on the current direction of movement
                if (drawing) {
                    if (textMovement == 0) {
                        position.x += velocity.x;
                        position.y += velocity.y;
                    } else if (textMovement == direction) {
                        position.x -= velocity.x;
                        position.y -= velocity.y;
                    }

                } else if (animating) {
                    position.x = savedX;
                    position.y = savedY;

                }
                drawContent(canvas);

            }
            // Requests another onDraw, so frames keep coming while attachedToActivity is set, even
            // when the canvas was null.
            invalidate();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Initialize width and height to the size determined by the parent
        if(attachedToActivity){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int navigationBarHeight = 0;

            // Check if the navigation bar is present
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // Example: a 2000 px height with a 126 px navigation bar gives viewHeight 2126.
            int adjustedHeight = height + navigationBarHeight;

            viewWidth = width;
            viewHeight = adjustedHeight;
            setWidth(viewWidth);
            setHeight(viewHeight);

            // super.onMeasure sets default dimensions first, and the call after it replaces them
            // with the adjusted size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(viewWidth, viewHeight);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (attachedToActivity) {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Only ACTION_DOWN counts. setClicked(false) blocks further taps until something calls
            // setClicked(true). enableTapsRunnable is posted 1000 ms later.
            if (action == MotionEvent.ACTION_DOWN && clickable) {
                setClicked(false);
                // Tests against the rectangles from earlier drawContent calls. Both are checked
                // whatever the mode, and either may hold a value from an earlier mode.
                if (clockBounds.contains(x, y) || textBoundsAlt.contains(x, y)) {
                    Log.e("onTouchEvent", "finally finally finally finally finally finally finally ");
                    // Flips moveMode between 0 and moveModeActive before applyPreset, so the
                    // preset's text-mode check and font choice see the new mode.
                    // Random.nextInt(10) gives 0 to 9, one of the ten preset cases.
                    if (behaviourType == behaviourTypeLimit) {
                        moveMode = (moveMode == moveModeActive) ? 0 : moveModeActive;
                        applyPreset(random.nextInt(10));
                    } else {
                        // Outside the switching behaviour, a tap animates only the free text, and
                        // only when an animation type is set.
                        if (moveMode == 0) {
                            if (textAnimationType != -1) {
                                runAnimation();
                            }
                        }
                    }
                }
                // Posted after any accepted ACTION_DOWN, whether or not it hit a rectangle.
                handler.postDelayed(enableTapsRunnable, 1000);
            }
            // Runs for every event while attached, not only for accepted taps.
            invalidate();
        }
        // The return value comes from View.onTouchEvent, not from whether a rectangle was hit.
        return super.onTouchEvent(event);
    }

    /**
     * Draws the background and then the text or clock at position, and stores the hit rectangle of
     * what it drew. With a null backgroundBitmap nothing is cleared or drawn behind the text.
     */
    public final void drawContent(Canvas canvas) {
        if (backgroundBitmap != null) {
            // The black fill matters for bitmaps with transparent areas, and only when not
            // attached.
            if(!attachedToActivity){
                canvas.drawColor(Color.BLACK);
            }
            canvas.drawBitmap(backgroundBitmap, null, canvasRect, null);
        }
        // Colours read at the start of this call. The visible half of the blink writes them back
        // after a hidden frame set the paints transparent.
        int hourTextPaintColor = hourPaint.getColor();
        int minuteTextPaintColor = minutePaint.getColor();
        int amPMTextPaintColor = amPmPaint.getColor();
        int textPaintColor = textPaint.getColor();

        // blinkCounter moves in steps of 5, so it reaches 150 after 30 hidden frames and 90 after
        // 18 visible frames. Both are multiples of 5, so the equality tests are met.
        if (textBlink) {
            blinkCounter += 5;
            if (blinkVisible) {
                if (blinkCounter == 150) {
                    blinkCounter = 0;
                    blinkVisible = false;
                }
                // The hidden half still draws with transparent paints, so the clock's bounds and
                // clockBounds keep following the position for clamping and taps.
                if (moveMode == moveModeActive) {
                    hourPaint.setColor(Color.TRANSPARENT);
                    minutePaint.setColor(Color.TRANSPARENT);
                    amPmPaint.setColor(Color.TRANSPARENT);
                    float x = position.x;
                    float y = position.y;
                    // 6 dp of padding; at a display density of 2.0 that is 12 px.
                    float textPadding = dpToPx(6);


                    // Draw the time text
                    canvas.drawText(hourText, x, y, hourPaint);
                    hourPaint.getTextBounds(hourText, 0, hourText.length(), hourBounds);

                    // The minutes start one padding to the right of the hour's measured width.
                    canvas.drawText(minuteText, x + hourBounds.width() + textPadding, y, minutePaint);
                    minutePaint.getTextBounds(minuteText, 0, minuteText.length(), minuteBounds);

                    // Example: x 100, hour width 200 and padding 12 put AM/PM at x 324. With y 500
                    // and a minute height of 100 its baseline is at y 388, above the minutes.
                    canvas.drawText(amPmText, x + hourBounds.width() + textPadding + textPadding, y - minuteBounds.height() - textPadding, amPmPaint);
                    // The outline spans from the top of the hour to one padding below the
                    // baseline, and covers the widths of the hour and minutes plus two paddings.
                    canvas.drawRect(x - textPadding, y - hourBounds.height() - textPadding, x + hourBounds.width() + minuteBounds.width() + textPadding + textPadding, y + textPadding, outlinePaint);

                    clockBounds.left=(int) (x - textPadding);
                    // In this hidden branch the top of the rectangle is one padding higher than in
                    // the branches that draw the clock in colour.
                    clockBounds.top=(int)(y - hourBounds.height() - textPadding-textPadding);
                    clockBounds.right=(int) (x + hourBounds.width() + minuteBounds.width() + textPadding+textPadding);
                    clockBounds.bottom=(int)(y + textPadding);

                } else {
                    // textBoundsAlt is not updated in this branch and keeps its last value.
                    textPaint.setColor(Color.TRANSPARENT);
                    canvas.drawText(text, position.x, position.y, textPaint);
                }

            } else {
                if (blinkCounter == 90) {
                    blinkCounter = 0;
                    blinkVisible = true;
                }
                // Visible half: restores the colours read at the top of this call, then draws the
                // text or the clock.
                if (moveMode != moveModeActive) {
                    textPaint.setColor(textPaintColor);
                    canvas.drawText(text, position.x, position.y, textPaint);
                } else {
                    hourPaint.setColor(hourTextPaintColor);
                    minutePaint.setColor(minuteTextPaintColor);
                    amPmPaint.setColor(amPMTextPaintColor);
                    float x = position.x;
                    float y = position.y;
                    float textPadding = dpToPx(6);

                    // Draw the time text
                    canvas.drawText(hourText, x, y, hourPaint);
                    hourPaint.getTextBounds(hourText, 0, hourText.length(), hourBounds);

                    canvas.drawText(minuteText, x + hourBounds.width() + textPadding, y, minutePaint);
                    minutePaint.getTextBounds(minuteText, 0, minuteText.length(), minuteBounds);

                    // Here AM/PM sits one padding right of the hour's end, where the other clock
                    // branches use two.
                    canvas.drawText(amPmText, x + hourBounds.width() + textPadding, y - minuteBounds.height() - textPadding, amPmPaint);


                    canvas.drawRect(x - textPadding, y - hourBounds.height() - textPadding, x + hourBounds.width() + minuteBounds.width() + textPadding + textPadding, y + textPadding, outlinePaint);

                    clockBounds.left=(int) (x - textPadding);
                    clockBounds.top=(int)(y - hourBounds.height() - textPadding);
                    clockBounds.right=(int) (x + hourBounds.width() + minuteBounds.width() + textPadding+textPadding);
                    clockBounds.bottom=(int)(y + textPadding);
                }
            }
        } else {

            // No blinking: draws the clock or the text in its current colours on every call.
            if (moveMode == moveModeActive) {
                float x = position.x;
                float y = position.y;
                float textPadding = dpToPx(6);

                // Draw the time text
                canvas.drawText(hourText, x, y, hourPaint);
                hourPaint.getTextBounds(hourText, 0, hourText.length(), hourBounds);

                canvas.drawText(minuteText, x + hourBounds.width() + textPadding, y, minutePaint);
                minutePaint.getTextBounds(minuteText, 0, minuteText.length(), minuteBounds);

                canvas.drawText(amPmText, x + hourBounds.width() + textPadding + textPadding, y - minuteBounds.height() - textPadding, amPmPaint);
                canvas.drawRect(x - textPadding, y - hourBounds.height() - textPadding, x + hourBounds.width() + minuteBounds.width() + textPadding + textPadding, y + textPadding, outlinePaint);

                clockBounds.left=(int) (x - textPadding);
                clockBounds.top=(int)(y - hourBounds.height() - textPadding);
                clockBounds.right=(int) (x + hourBounds.width() + minuteBounds.width() + textPadding+textPadding);
                clockBounds.bottom=(int)(y + textPadding);
            } else {
                // Text mode uses a 10 dp margin, wider than the clock's 6 dp.
                float textPadding = dpToPx(10);
                canvas.drawText(text, position.x, position.y, textPaint);
                // The rectangle runs from the text's measured height above the baseline to one
                // padding below it; parts below the baseline fit only within that padding.
                canvas.drawRect(position.x - textPadding, position.y - textBounds.height() - textPadding, position.x + textBounds.width() + textPadding, position.y + textPadding, outlinePaint);
                // textBoundsAlt is read by clampPosition and by the tap handlers.
                textBoundsAlt.left=(int) (position.x - textPadding);
                textBoundsAlt.top=(int)(position.y - textBounds.height() - textPadding);
                textBoundsAlt.right=(int) (position.x + textBounds.width() + textPadding);
                textBoundsAlt.bottom=(int)(position.y + textPadding);
            }
        }
    }

    /**
     * Uses the rectangle drawContent stored on the previous call, which is empty before the first
     * one. Only the right edge moves the position back. Example: viewWidth 1080, clock width 400
     * and x 700 give x 680 and call reverseX. The other edges only call reverseX or reverseY, so
     * the next step moves back inward.
     */
    public final void clampPosition() {


        if (moveMode == moveModeActive) {
            if (position.x + clockBounds.width() > viewWidth) {
                position.x = viewWidth - clockBounds.width();
                velocity.reverseX();
            }
            if (position.x < 0) {
                velocity.reverseX();
            }
            if (position.y + clockBounds.height() > viewHeight) {
                velocity.reverseY();
            }
            if (position.y < 0) {
                velocity.reverseY();
            }
        } else {
            if (position.x + textBoundsAlt.width() > viewWidth) {
                position.x = viewWidth - textBoundsAlt.width();
                velocity.reverseX();
            }
            if (position.x < 0) {
                velocity.reverseX();
            }
            if (position.y + textBoundsAlt.height() > viewHeight) {
                velocity.reverseY();
            }
            if (position.y < 0) {
                velocity.reverseY();
            }
        }

    }

    /**
     * Reloads the bitmap at once. An empty or null path uses the app icon, and the crop applies
     * only if attachedToActivity was set before this call. A file BitmapFactory cannot decode
     * leaves backgroundBitmap null.
     */
    public void setBitmapPath(String imagePath) {
        bitmapPath = imagePath;
        if(attachedToActivity){
            backgroundBitmap = cropToSquare((TextUtils.isEmpty(bitmapPath)) ? BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_icon) : BitmapFactory.decodeFile(bitmapPath));
        }else{
            backgroundBitmap = (TextUtils.isEmpty(bitmapPath)) ? BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_icon) : BitmapFactory.decodeFile(bitmapPath);
        }
    }

    /**
     * Same tap logic as onTouchEvent, for events passed in from outside this view. It skips the
     * attachedToActivity check and returns nothing.
     */
    public void setMotionEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (action == MotionEvent.ACTION_DOWN && clickable) {
            setClicked(false);
            if (clockBounds.contains(x, y) || textBoundsAlt.contains(x, y)) {
                Log.e("onTouchEvent", "finally finally finally finally finally finally finally ");
                if (behaviourType == behaviourTypeLimit) {
                    moveMode = (moveMode == moveModeActive) ? 0 : moveModeActive;
                    applyPreset(random.nextInt(10));
                } else {
                    if (moveMode == 0) {
                        if (textAnimationType != -1) {
                            runAnimation();
                        }
                    }
                }
            }
            handler.postDelayed(enableTapsRunnable, 1000);
        }
        invalidate();
    }

    /**
     * Sets the right edge used by clampPosition; this does not change the view's layout size.
     */
    public void setWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Removes any pending enableTapsRunnable so it does not run after the surface is gone.
        if (handler != null) {
            handler.removeCallbacks(enableTapsRunnable);
        }
    }

    /**
     * Attributes are read from R.styleable.AnimateTextOnImagePreview. initialize runs after them and
     * resets textAnimationSpeed to 1.0 and the velocity from it. recycle comes last because the
     * array is not used after that.
     */
    public AnimateTextOnImagePreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AnimateTextOnImagePreview);
        behaviourType = attributes.getInt(R.styleable.AnimateTextOnImagePreview_behaviourType, 0);
        text = attributes.hasValue(R.styleable.AnimateTextOnImagePreview_textInput) ? attributes.getString(R.styleable.AnimateTextOnImagePreview_textInput) : text;
        attributes.getColor(R.styleable.AnimateTextOnImagePreview_textStrokeColor, 0xffFF0000);
        textMovement = attributes.getInt(R.styleable.AnimateTextOnImagePreview_textDirection, 0);
        textAnimationSpeed = attributes.getFloat(R.styleable.AnimateTextOnImagePreview_textAnimationSpeed, 0.3F);
        textAnimationType = attributes.getInteger(R.styleable.AnimateTextOnImagePreview_textAnimationType, -1);
        attributes.getString(R.styleable.AnimateTextOnImagePreview_textTypeface);
        textStroke = attributes.getBoolean(R.styleable.AnimateTextOnImagePreview_textStroke, false);
        textStrokeRadius = attributes.getDimension(R.styleable.AnimateTextOnImagePreview_textStrokeRadius, dpToPx(4));
        textGlow = attributes.getBoolean(R.styleable.AnimateTextOnImagePreview_textGlow, false);
        textBlink = attributes.getBoolean(R.styleable.AnimateTextOnImagePreview_textBlink, false);
        textColor = attributes.getColor(R.styleable.AnimateTextOnImagePreview_textColor, 0xffff0000);
        textSize = attributes.getDimensionPixelSize(R.styleable.AnimateTextOnImagePreview_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, getResources().getDisplayMetrics()));
        clockTextSize = attributes.getDimensionPixelSize(R.styleable.AnimateTextOnImagePreview_clockTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, getResources().getDisplayMetrics()));
        initialize();
        attributes.recycle();
    }

    /**
     * The int parameter truncates callers' float sizes. setTextSize(12.5f) uses 12 dp, which is 36
     * px at a density of 3.0.
     */
    public final float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
    /**
     * Center-crops to a square whose side is the shorter edge. For 1080x1920, croppedWidth is
     * 1080, croppedHeight is 1920 - 840 = 1080, cropW is 0 and cropH is 420, so rows 420..1499 are
     * kept. For 1920x1080, columns 420..1499 are kept. With an odd difference, integer division
     * drops the half pixel on the top or left side. A null bitmap, as BitmapFactory returns for a
     * file it cannot decode, gives null, so no background is drawn.
     */
    public Bitmap cropToSquare(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int croppedWidth = (height > width) ? width : height;
        int croppedHeight = (height > width) ? height - (height - width) : height;

        int cropW = (width - height) / 2;
        cropW = (cropW < 0) ? 0 : cropW;
        int cropH = (height - width) / 2;
        cropH = (cropH < 0) ? 0 : cropH;

        return Bitmap.createBitmap(bitmap, cropW, cropH, croppedWidth, croppedHeight);
    }

    /**
     * The font is picked at random on its own, apart from the preset number. Presets 0 to 4, 7 and
     * 9 start an animator only in text mode, and presets 5, 6 and 8 never do. A preset that does
     * not call a setter keeps the earlier value. All values set here are read on the next frame.
     */
    public final void applyPreset(int presetNumber) {
        int randomNum = random.nextInt(fontNames.length);
        String randomFont = fontNames[randomNum]+randomNum;
        if(randomFont.contains("Default")){
            randomFont = "Default";
        }

        switch (presetNumber) {
            case 0:
                if (moveMode == 0) {
                    animating = true;
                    animateTextSkewX();
                }
                setTextDirection(direction);
                setTextGlow(true);
                setTextStroke(true);
                // The animation speeds also set the movement speed: 0.2 gives 0.8 px per frame on
                // each axis.
                setTextAnimationSpeed(0.2f);
                setTextTypeFace(randomFont);
                break;
            case 1:
                if (moveMode == 0) {
                    animating = true;
                    animateTextScaleX();
                }
                setTextDirection(0);
                setTextGlow(false);
                setTextStroke(false);
                setTextAnimationSpeed(0.5f);
                setTextTypeFace(randomFont);
                break;
            case 2:
                if (moveMode == 0) {
                    animating = true;
                    animateWordSpacing();
                }
                setTextDirection(direction);
                setTextGlow(true);
                setTextStroke(true);
                setTextAnimationSpeed(0.9f);
                setTextTypeFace(randomFont);
                break;
            case 3:
                if (moveMode == 0) {
                    animating = true;
                    animateLetterSpacing();
                }
                setTextDirection(0);
                setTextGlow(false);
                setTextAnimationSpeed(1f);
                setTextTypeFace(randomFont);
                setTextColor(colorPicker.nextColor());
                break;
            case 4:
                if (moveMode == 0) {
                    animating = true;
                    animateTextScaleX();
                }
                setTextDirection(direction);
                setTextStroke(true);
                setTextTypeFace(randomFont);
                setTextColor(colorPicker.nextColor());

                break;
            case 5:
                setTextDirection(0);
                setTextGlow(true);
                setTextStroke(false);
                setTextAnimationSpeed(0.3f);
                setTextTypeFace(randomFont);
                setTextColor(colorPicker.nextColor());

                break;
            case 6:
                setTextGlow(true);
                setTextStroke(false);
                setTextAnimationSpeed(1.5f);
                setTextTypeFace(randomFont);
                setTextColor(colorPicker.nextColor());

                break;
            case 7:
                if (moveMode == 0) {
                    animating = true;
                    animateTextSkewX();
                }
                setTextGlow(true);
                setTextStroke(false);
                setTextAnimationSpeed(0.8f);
                setTextTypeFace(randomFont);
                setTextColor(colorPicker.nextColor());

                break;
            case 8:

                setTextGlow(true);
                setTextStroke(false);
                setTextAnimationSpeed(0.9f);
                setTextTypeFace(randomFont);
                setTextColor(colorPicker.nextColor());

                break;
            case 9:
                if (moveMode == 0) {
                    animating = true;
                    animateWordSpacing();
                }
                setTextGlow(true);
                setTextStroke(false);
                setTextAnimationSpeed(0.4f);
                setTextTypeFace(randomFont);
                setTextColor(colorPicker.nextColor());

                break;
        }
    }


    /**
     * Maps textAnimationType 0 to 3 to skew, horizontal scale, word spacing and letter spacing.
     * Any value other than -1 and 0 to 3 clears animating again.
     */
    public void runAnimation() {
        Log.e("runAnimation", "textAnimationType: " + textAnimationType);
        animating = true;
        switch (textAnimationType) {
            case -1:
                break;
            case 0:
                animateTextSkewX();
                break;
            case 1:
                animateTextScaleX();
                break;
            case 2:
                animateWordSpacing();
                break;
            case 3:
                animateLetterSpacing();
                break;
            default:
                animating = false;
                break;
        }
    }

    /**
     * ObjectAnimator calls textPaint's setLetterSpacing by property name. It moves through ten
     * evenly spaced keyframes in 500 ms, about 56 ms apart, and ends at the value read before it
     * started. The frame methods do not restyle letter spacing, so the animated value shows.
     */
    public final void animateLetterSpacing() {
        float originalValue = textPaint.getLetterSpacing();
        ObjectAnimator animator = ObjectAnimator.ofFloat(textPaint, "letterSpacing", 0f, 15, -15, 15, -15, 5, -5, 2, -2, originalValue);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                Log.e("onAnimationUpdate", "onAnimationUpdate");
                // A new colour source is made on each tick, and the colour goes to textPaint only.
                textPaint.setColor(new RandomColorSource(11).nextColor());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resumes position stepping and releases the colours. behaviourType 0 restores
                // textColor, and any other value picks the next colour from colorPicker.
                super.onAnimationEnd(animation);
                setDrawing(true);
                animating = false;
                if (behaviourType == 0) {
                    textPaint.setColor(textColor);
                } else {
                    textPaint.setColor(colorPicker.nextColor());
                }


            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Saves the position at the start for the frame methods to hold while drawing is
                // false.
                savedX = (int) position.x;
                savedY = (int) position.y;
                setDrawing(false);


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);

            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);

            }
        });
        animator.start();
    }

    /**
     * Same keyframes and listeners as the letter spacing animation, applied through setTextScaleX.
     * The first keyframe is 0, a zero-width scale, and the last restores the scale read before it
     * started.
     */
    public final void animateTextScaleX() {
        float originalValue = textPaint.getTextScaleX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(textPaint, "textScaleX", 0f, 15, -15, 15, -15, 5, -5, 2, -2, originalValue);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                Log.e("onAnimationUpdate", "onAnimationUpdate");
                textPaint.setColor(new RandomColorSource(11).nextColor());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setDrawing(true);
                animating = false;
                if (behaviourType == 0) {
                    textPaint.setColor(textColor);
                } else {
                    textPaint.setColor(colorPicker.nextColor());
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                savedX = (int) position.x;
                savedY = (int) position.y;
                setDrawing(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        animator.start();
    }

    /**
     * Animates textSkewX with the same keyframes and listeners. At the end it puts the position
     * back at the saved point before stepping resumes.
     */
    public final void animateTextSkewX() {
        float originalValue = textPaint.getTextSkewX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(textPaint, "textSkewX", 0f, 15, -15, 15, -15, 5, -5, 2, -2, originalValue);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                Log.e("onAnimationUpdate", "onAnimationUpdate");
                textPaint.setColor(new RandomColorSource(11).nextColor());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                position.x = savedX;
                position.y = savedY;

                setDrawing(true);
                animating = false;
                if (behaviourType == 0) {
                    textPaint.setColor(textColor);
                } else {
                    textPaint.setColor(colorPicker.nextColor());
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                savedX = (int) position.x;
                savedY = (int) position.y;
                setDrawing(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        animator.start();
    }

    /**
     * Animates wordSpacing with the same keyframes. It does not read the current value first, so
     * it ends at 0.
     */
    public final void animateWordSpacing() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(textPaint, "wordSpacing", 0f, 15, -15, 15, -15, 5, -5, 2, -2, 0f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                Log.e("onAnimationUpdate", "onAnimationUpdate");
                textPaint.setColor(new RandomColorSource(11).nextColor());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setDrawing(true);
                animating = false;
                if (behaviourType == 0) {
                    textPaint.setColor(textColor);
                } else {
                    textPaint.setColor(colorPicker.nextColor());
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                savedX = (int) position.x;
                savedY = (int) position.y;
                setDrawing(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        animator.start();
    }

    public float getClockTextSize() {
        return clockTextSize;
    }

    public int getMoveMode() {
        return moveMode;
    }

    public void setAttachedToActivity(boolean attachedToActivity) {
        this.attachedToActivity = attachedToActivity;
    }

    public void setBehaviourType(int behaviourType) {
        this.behaviourType = behaviourType;
    }

    public void setClicked(boolean clicked) {
        clickable = clicked;
    }

    /**
     * Takes a size in dp, truncated to an int and turned into pixels; it is applied to the clock
     * paints on the next frame.
     */
    public void setClockTextSize(float size) {
        Log.e("checkTet","clockTextSize clockTextSize: "+size);
        clockTextSize = dpToPx((int) size);
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    public void setMoveMode(int moveMode) {
        this.moveMode = moveMode;
    }

    /**
     * Keeps the sign of each velocity component and sets its size to speed * 4. For example, 0.5
     * gives 2 px per frame on each axis. A component that is 0 stays 0.
     */
    public void setTextAnimationSpeed(float speed) {
        textAnimationSpeed = speed;
        velocity = new Point2D(Math.signum(velocity.x) * speed * 4, Math.signum(velocity.y) * speed * 4);
    }

    public void setTextAnimationType(int textAnim) {
        this.textAnimationType = textAnim;
    }

    public void setTextBlink(boolean textBlink) {
        this.textBlink = textBlink;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextGlow(boolean textGlow) {
        this.textGlow = textGlow;
    }

    public void setTextInput(String text) {
        this.text = text;
    }

    /**
     * 0 moves forward, a value equal to direction moves backward, and any other value holds still.
     */
    public void setTextMovement(int textMov) {
        textMovement = textMov;
    }

    public void setTextSize(float size) {
        textSize = dpToPx((int) size);
    }

    public void setTextStroke(boolean textStroke) {
        this.textStroke = textStroke;
    }

    public void setTextStrokeColor(int textColor) {
    }

    public void setTextStrokeRadius(float textStrokeRadius) {
        this.textStrokeRadius = textStrokeRadius;
    }

    /**
     * Typeface.createFromAsset reads fontName + ".ttf" from the app's assets and throws if the
     * asset does not exist. The typeface is applied to the paints on the next frame.
     */
    public void setTextTypeFace(String fontName) {
        // In clock mode fonts 6 and 7 are replaced by Font11
        fontName = (moveMode == moveModeActive && (fontName.contains("6") || fontName.contains("7") ))? "Font11" : fontName;
        typeface = Typeface.createFromAsset(getContext().getAssets(), fontName + ".ttf");
    }
}
