package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Base of the popup animators: the view, the direction it comes from and the options it animates with. */
public abstract class AnimationBase {
    public static final int ScrollAlphaFromLeft = 0;
    public static final int ScrollAlphaFromLeftTop = 1;
    public static final int ScrollAlphaFromTop = 2;
    public static final int ScrollAlphaFromRightTop = 3;
    public static final int ScrollAlphaFromRight = 4;
    public static final int ScrollAlphaFromRightBottom = 5;
    public static final int ScrollAlphaFromBottom = 6;
    public static final int ScrollAlphaFromLeftBottom = 7;

    public final View view;
    public final int direction;
    public final int duration;
    public final boolean skipExit;

    public AnimationBase(View view, int direction, AnimationOptions animationOptions) {
        this.view = view;
        this.direction = direction;
        this.duration = animationOptions.duration;
        this.skipExit = animationOptions.skipExit;
    }

    public abstract void applyInitialState();

    public abstract void animateIn();

    public abstract void animateOut();

    /** Lets the view draw with a hardware layer while the exit animation runs. */
    public void prepareAnimator(ValueAnimator animator) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
    }
}
