/*
 * Draws a white band that sweeps left to right across a button on a repeating timer. On a size
 * change, the shine drawable is scaled to the button height and an opaque alpha mask the size of
 * the button is built. On each draw, the shine is composited through that mask in an offscreen
 * layer. startShine moves the band with a ValueAnimator. Touch events record whether the button is
 * held, and at each repeat that state picks a mask mode that can hide the band. stopShine only
 * clears a flag, which drawing and the next repeat check.
 */
package com.lannetia.lfgilktlur.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.lannetia.lfgilktlur.R;

import java.nio.charset.StandardCharsets;

import unnamed.BitmapUtils;
import unnamed.NonNull3;
import unnamed.Nullable2;
import unnamed.Preconditions;

public final class FlashButton extends AppCompatButton {

    /**
     * Set on touch down and cleared on up or cancel, but read only when the animation repeats.
     */
    private boolean pressed;

    /**
     * True from startShine until stopShine; it blocks a second animator and gates the shine
     * drawing.
     */
    private boolean running;

    @NonNull3
    private final Paint paint = new Paint();

    /**
     * Replaced at each animation repeat, so a press changes the look one whole cycle at a time.
     */
    @NonNull3
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Copied into the animator only when startShine runs, so set it before starting.
     */
    private int repeatCount = ValueAnimator.INFINITE;

    /**
     * Left x of the shine bitmap; it starts one bitmap width left of the view, so nothing shows.
     */
    private float shineOffset;

    /**
     * Distance the band travels, from fully left of the view to fully right: view width plus twice
     * the bitmap width.
     */
    private float shineWidth;

    private Bitmap maskBitmap;

    private Bitmap sourceBitmap;

    public FlashButton(@NonNull3 Context context) {
        super(context);
        Preconditions.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        init(context);
    }

    public FlashButton(@NonNull3 Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        init(context);
    }

    public FlashButton(@NonNull3 Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        init(context);
    }

    private void init(Context context) {
        Drawable originDrawable = context.getResources().getDrawable(R.drawable.flash_button_shine);
        Preconditions.checkNotNullValue(originDrawable, decodeString(new byte[]{}, new byte[]{}));

        sourceBitmap = BitmapUtils.instance.toBitmap(originDrawable);
        // Falls back to a 1x1 bitmap when the drawable can't be converted, so later size reads
        // still work.
        if (sourceBitmap == null) {
            sourceBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Preconditions.checkNotNullValue(sourceBitmap, decodeString(new byte[]{}, new byte[]{}));
        }
        shineOffset = -sourceBitmap.getWidth();

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        // Skipped sizes leave the mask unset on first layout, and onDraw draws no shine without a
        // mask.
        if (width <= 0 || height <= 0) {
            return;
        }

        final BitmapUtils bitmapUtils = BitmapUtils.instance;
        // Views wider than the screen or taller than 100 dp get no mask and therefore no shine.
        if (width > bitmapUtils.getScreenWidth() || height > bitmapUtils.dpToPx(100F)) {
            return;
        }

        // Example: a 20 px shine in an 80 px button gives scale 4; a 120 px button gives 6 and is
        // skipped. Each accepted change rescales the already scaled bitmap.
        final float scale = height / (float) sourceBitmap.getHeight();
        if (scale > 5F) {
            return;
        }

        sourceBitmap = bitmapUtils.scaleBitmap(sourceBitmap, (int) (sourceBitmap.getWidth() * scale), height);
        shineWidth = width + 2 * sourceBitmap.getWidth();

        // Alpha-only bitmap filled with the opaque white paint over the whole view.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Preconditions.checkNotNullValue(maskBitmap, decodeString(new byte[]{}, new byte[]{}));
        new Canvas(maskBitmap).drawRect(new RectF(0, 0, width, height), paint);
    }

    @Override
    public void onDraw(@NonNull3 Canvas canvas) {
        Preconditions.checkNotNull(canvas, decodeString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        if (!running || maskBitmap == null) {
            return;
        }

        // Offscreen layer so the mask's blend mode combines only with the shine, not with the
        // button already drawn.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(sourceBitmap, shineOffset, 0, paint);
        // SRC_IN keeps the mask only where the shine has alpha, giving a white band clipped to the
        // view; CLEAR wipes the layer, so no band shows.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        // Reset so the shared paint draws the next frame's layer and shine without blending.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    public final int getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void startShine() {
        if (running) {
            return;
        }
        running = true;

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(
                animation -> {
                    // The band moves only in the first 31% of each 1450 ms cycle. The two
                    // constants multiply to about 1, so the offset runs from minus the bitmap
                    // width to the width plus the bitmap width, then holds. Example: width 300 and
                    // bitmap 50 give shineWidth 400; at fraction 0.155 the offset is about -50 +
                    // 400*0.5 = 150.
                    if (animation.getAnimatedFraction() < 0.31034482F) {
                        shineOffset = -sourceBitmap.getWidth() + shineWidth * animation.getAnimatedFraction() * 3.2222223F;
                        FlashButton.this.invalidate();
                    }
                }
        );

        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(@NonNull3 Animator animation) {
                        Preconditions.checkNotNull(animation, decodeString(new byte[]{}, new byte[]{}));
                        if (!running) {
                            // The cancel is posted to the view's queue, so the animator stops
                            // after this callback returns.
                            FlashButton.this.post(() -> {
                                Preconditions.checkNotNull(animation, decodeString(new byte[]{}, new byte[]{}));
                                animation.cancel();
                            });
                            return;
                        }

                        // If the button is held at the repeat, the whole next sweep is hidden.
                        xfermode = new PorterDuffXfermode(pressed ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_IN);
                    }
                }
        );

        animator.setRepeatCount(getRepeatCount());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1450).setInterpolator(new LinearInterpolator()); // ms

        animator.start();
    }

    public void stopShine() {
        // onDraw stops the shine at once, while the animator keeps running until its next repeat
        // cancels it.
        running = false;
    }

    @Override
    public boolean onTouchEvent(@NonNull3 MotionEvent event) {
        Preconditions.checkNotNull(event, decodeString(new byte[]{}, new byte[]{}));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pressed = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                pressed = false;
                break;
            }
            default: break;
        }

        // Press tracking doesn't consume events, so normal click handling still runs.
        return super.onTouchEvent(event);
    }

    /** XORs the data in place with the repeating key. */
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The bound reduces to dataLength, so every byte is XORed in place while the key index
        // wraps to zero; a non-empty key is needed whenever data is non-empty.
        while (i < FlashButton.class.getName().length() + dataLength - FlashButton.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
