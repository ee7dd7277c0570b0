/*
 * A FrameLayout that inflates a layout holding a scan-line image and turns that image with two
 * ValueAnimators that share one rotation angle. The rotate animator repeats forever and adds a
 * fixed half step on every frame. The sweep animator runs three-second passes started by
 * startScan, and its end listener either starts another pass while the scanning flag is set or,
 * once stopScan has cleared it, reports onScanFinished to the ScanListener and starts the rotate
 * animator. The three constructors build the same animators, and static accessors let the
 * anonymous end listener read the view's state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lannetia.lfgilktlur.R;

import java.nio.charset.StandardCharsets;

public final class RotatingScanView extends FrameLayout {


    /**
     * Result of inflating with attachToRoot true, which Android returns as this view itself, so
     * lookups through it search this layout.
     */
    private final View rootView;


    /**
     * Endless 6000 ms linear animator whose values are ignored; each update frame advances the
     * shared angle by a fixed step.
     */
    @NeverNull
    private ValueAnimator rotateAnimator;


    /**
     * Runs a single 3000 ms pass per start and is restarted from its own end listener for as long
     * as scanning stays true.
     */
    @NeverNull
    private ValueAnimator sweepAnimator;


    /**
     * Angle in degrees applied to the scan line; both update listeners write it and the modulo
     * after each positive step keeps it in [0, 360), so while both animators run their steps add
     * up.
     */
    private float rotation = 0f;


    /**
     * Read only when a sweep pass ends, so a change takes effect at the next pass boundary.
     */
    private boolean scanning = false;


    @MaybeNull
    private ScanListener listener;


    /**
     * Replaces any earlier listener; with null, onScanStarted and onScanFinished are skipped.
     */
    public void setScanListener(@MaybeNull ScanListener listener) {
        this.listener = listener;
    }


    /**
     * When true, sweep updates add the full 6.0012 degree step instead of half of it; the rotate
     * animator's updates ignore it.
     */
    private boolean reverse = false;


    /**
     * Stores the direction flag and starts the endless rotation unless it already runs, so a
     * repeat call only changes the step of later sweep frames.
     */
    public final void startRotation(boolean clockwise, boolean stopOnLast) {
        reverse = clockwise;
        if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }


    /**
     * Only clears the flag: the current sweep finishes its pass, and its end listener then cancels
     * it, reports onScanFinished and hands over to the rotate animator.
     */
    public final void stopScan() {
        scanning = false;
    }

    public interface ScanListener {
        void onScanStarted();
        void onScanFinished();
    }


    public final void startScan() {


        // Set before the running check, so calling this during a pass whose stop was already
        // requested keeps the sweep looping without a second onScanStarted.
        scanning = true;


        if (sweepAnimator.isRunning()) {
            return;
        }


        // onScanStarted fires only when a new pass actually starts here.
        sweepAnimator.start();
        // Read into a local once so the null check and the call see the same listener.
        ScanListener l = listener;
        if (l != null) {
            l.onScanStarted();
        }


    }


    /**
     * Builds both animators and wires them to the scan line; the other two constructors repeat
     * these steps.
     */
    public RotatingScanView(@NeverNull Context context) {
        super(context);
        Preconditions.checkParameterNotNull(context, decodeString(new byte[] {  }, new byte[] {  }));
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.rotating_scan_view, this, true);


        // May be null if the layout has no scan_line view; both update helpers check for that
        // before rotating.
        ImageView scanLine = rootView.findViewById(R.id.scan_line);


        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        Preconditions.checkValueNotNull(animator, decodeString(new byte[] {  }, new byte[] {  }));
        rotateAnimator = animator;


        animator = rotateAnimator;
        animator.setDuration(6000L);
        // Infinite repeat means this animator keeps running until it is cancelled or ended from
        // outside.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            // Each frame adds 6.0012 / 2 = 3.0006 degrees whatever the animated fraction, so at 60
            // updates per second the line turns about 180 degrees per second.
            updateRotation(this, 6.0012F, scanLine, animation);


        });


        animator = ValueAnimator.ofFloat(0f, 1f);
        Preconditions.checkValueNotNull(animator, decodeString(new byte[] {  }, new byte[] {  }));
        sweepAnimator = animator;


        animator = sweepAnimator;
        animator.setDuration(3000L);
        // No repeat count is set, so each start is one pass and any further pass depends on the
        // end listener below.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            updateSweepRotation(this, 6.0012F, scanLine, animation);
        });
        animator.addListener((new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@MaybeNull Animator animation) {


                ValueAnimator anim = null;

                // Scanning still set: run another sweep pass.
                if (isScanning(RotatingScanView.this)) {
                    anim = getSweepAnimator(RotatingScanView.this);
                } else {
                    // Scan stopped: cancel the sweep, redraw, notify the listener, then fall back
                    // to the endless rotation.
                    getSweepAnimator(RotatingScanView.this).cancel();
                    invalidate();
                    ScanListener l = getListener(RotatingScanView.this);
                    if (l != null) {
                        l.onScanFinished();
                    }
                    anim = getRotateAnimator(RotatingScanView.this);
                }

                // Both branches assign anim first, so exactly one animator is started each time a
                // pass ends.
                anim.start();

            }


        }));
    }

    /**
     * Same setup as the single-argument constructor, with layout attributes passed to FrameLayout.
     */
    public RotatingScanView(@NeverNull Context context, @MaybeNull AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkParameterNotNull(context, decodeString(new byte[] {  }, new byte[] {  }));
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.rotating_scan_view, this, true);


        ImageView scanLine = rootView.findViewById(R.id.scan_line);


        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        Preconditions.checkValueNotNull(animator, decodeString(new byte[] {  }, new byte[] {  }));
        rotateAnimator = animator;


        animator = rotateAnimator;
        animator.setDuration(6000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            updateRotation(this, 6.0012F, scanLine, animation);


        });


        animator = ValueAnimator.ofFloat(0f, 1f);
        Preconditions.checkValueNotNull(animator, decodeString(new byte[] {  }, new byte[] {  }));
        sweepAnimator = animator;


        animator = sweepAnimator;
        animator.setDuration(3000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            updateSweepRotation(this, 6.0012F, scanLine, animation);
        });
        animator.addListener((new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@MaybeNull Animator animation) {


                ValueAnimator anim = null;

                if (isScanning(RotatingScanView.this)) {
                    anim = getSweepAnimator(RotatingScanView.this);
                } else {
                    getSweepAnimator(RotatingScanView.this).cancel();
                    invalidate();
                    ScanListener l = getListener(RotatingScanView.this);
                    if (l != null) {
                        l.onScanFinished();
                    }
                    anim = getRotateAnimator(RotatingScanView.this);
                }

                anim.start();

            }


        }));
    }

    /**
     * Same setup as the single-argument constructor, with attributes and the default style
     * attribute passed to FrameLayout.
     */
    public RotatingScanView(@NeverNull Context context, @MaybeNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkParameterNotNull(context, decodeString(new byte[] {  }, new byte[] {  }));
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.rotating_scan_view, this, true);


        ImageView scanLine = rootView.findViewById(R.id.scan_line);


        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        Preconditions.checkValueNotNull(animator, decodeString(new byte[] {  }, new byte[] {  }));
        rotateAnimator = animator;


        animator = rotateAnimator;
        animator.setDuration(6000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            updateRotation(this, 6.0012F, scanLine, animation);


        });


        animator = ValueAnimator.ofFloat(0f, 1f);
        Preconditions.checkValueNotNull(animator, decodeString(new byte[] {  }, new byte[] {  }));
        sweepAnimator = animator;


        animator = sweepAnimator;
        animator.setDuration(3000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            updateSweepRotation(this, 6.0012F, scanLine, animation);
        });
        animator.addListener((new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@MaybeNull Animator animation) {


                ValueAnimator anim = null;

                if (isScanning(RotatingScanView.this)) {
                    anim = getSweepAnimator(RotatingScanView.this);
                } else {
                    getSweepAnimator(RotatingScanView.this).cancel();
                    invalidate();
                    ScanListener l = getListener(RotatingScanView.this);
                    if (l != null) {
                        l.onScanFinished();
                    }
                    anim = getRotateAnimator(RotatingScanView.this);
                }

                anim.start();

            }


        }));
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLen = data.length;
        // Subtracting the class-name length here and adding it back in the loop bound makes the
        // loop cover every byte: for a 10-byte array and a 25-character name, protectedLen is -15
        // and the bound is 10.
        int protectedLen = dataLen - (RotatingScanView.class.getName().length());
        int kLen = key.length;
        int i = 0;
        int k = 0;
        while (i < protectedLen + RotatingScanView.class.getName().length()) {
            // Wraps the key index, so a 3-byte key is applied at positions 0, 1, 2, 0, 1, 2 and so
            // on.
            if (k >= kLen) {
                k = 0;
            }
            data[i] = (byte) (data[i] ^ key[k]);
            k++;
            i++;
        }
        return data;
    }

    /**
     * Static accessors let the anonymous end listener read private state through an explicit view
     * reference.
     */
    public static final ValueAnimator getSweepAnimator(RotatingScanView scanView) {
        return scanView.sweepAnimator;
    }

    private static final void updateRotation(RotatingScanView scanView, float rotationStep, ImageView scanLine, ValueAnimator it) {
        Preconditions.checkParameterNotNull(scanView, decodeString(new byte[] {  }, new byte[] {  }));
        // Half step per call; for example 358.5 + 3.0006 = 361.5006, which the modulo below turns
        // into 1.5006.
        scanView.rotation = scanView.rotation + rotationStep / 2;
        scanView.rotation %= 360;
        if (scanLine != null) {
            scanLine.setRotation(scanView.rotation);
        }
    }

    public static final ValueAnimator getRotateAnimator(RotatingScanView scanView) {
        return scanView.rotateAnimator;
    }

    private static final void updateSweepRotation(RotatingScanView scanView, float rotationStep, ImageView scanLine, ValueAnimator it) {
        Preconditions.checkParameterNotNull(scanView, decodeString(new byte[] {  }, new byte[] {  }));
        // Half step normally and full step when reverse is set: from 100 degrees one frame reaches
        // 103.0006 or 106.0012.
        scanView.rotation = (scanView.rotation + (!scanView.reverse ? rotationStep / 2 : rotationStep)) % 360;
        if (scanLine != null) {
            scanLine.setRotation(scanView.rotation);
        }
    }

    public static final boolean isScanning(RotatingScanView scanView) {
        return scanView.scanning;
    }

    public static String decodeString(byte[] data, byte[] key) {
        // xorWithKey changes the passed array in place before its bytes are read as UTF-8.
        byte[] result = xorWithKey(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    public static final ScanListener getListener(RotatingScanView scanView) {
        return scanView.listener;
    }
}
