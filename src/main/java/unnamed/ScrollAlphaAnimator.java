/*
 * Animates a view in and out by combining alpha, scale and scroll offset, so the content appears
 * to slide from an edge or corner chosen by direction. applyInitialState must run first: it sets
 * the starting alpha and scale at once, then posts a task that picks the pivot and scroll offsets
 * from the view's measured size. animateIn posts its animator to the same queue, so it runs after
 * that task and moves scroll back to 0 while raising alpha and scale to 1. animateOut reverses
 * this from full opacity and scale, reusing the stored offsets.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The @alpha,@scroll,@scale animator.<br>
 * use to animate the view with alpha,scroll and scale to the destination where
 * the view is.
 */
public class ScrollAlphaAnimator extends AnimationBase {



    /**
     * Vertical scroll position at the hidden end of the animation, filled in by
     * setupPivotAndOffsets; animateIn starts here and animateOut ends here.
     */
    public int offsetY;



    /**
     * Horizontal counterpart of offsetY, set per direction from the measured width.
     */
    public int offsetX;


    /**
     * Shared evaluator that maps a fraction onto a start-to-end int range for the scroll
     * positions.
     */
    public IntEvaluator intEvaluator = new IntEvaluator();

    /**
     * the start alpha of the view.
     */
    public float alpha = 0f;

    /**
     * the start scale of the view.
     */
    public float scale = 0f;

    /**
     * use to control whether scale both x and y or x only.
     */
    public boolean scaleXOnly = false;







    /**
     * Only stores base state; nothing is changed on the view until applyInitialState is called.
     */
    public ScrollAlphaAnimator(View view, int direction, AnimationOptions animationOptions) {
        super(view, direction, animationOptions);



    }

    @Override
    public void applyInitialState() {

        view.setAlpha(alpha);
        view.setScaleX(scale);
        if (!scaleXOnly) {
            view.setScaleY(scale);
        }

        // Posted because pivots and offsets depend on measured width and height, which are read
        // when the queued task runs instead of immediately.
        view.post(new Runnable() {
            @Override
            public void run() {
                //setup offsetX and offsetY
                setupPivotAndOffsets();
                view.scrollTo(offsetX, offsetY);
            }
        });


    }

    /**
     * Sets the pivot on the edge content enters from, so scaling grows away from it; directions
     * not listed leave pivot and offsets unchanged.
     */
    public final void setupPivotAndOffsets() {
        //first,setup the pivotX or pivotY to animate from a edge of the view

        switch (direction) {
            // A positive scrollX shifts content left, so scrolling to the full width hides it past
            // the left edge; returning to 0 slides it in from the left.
            case ScrollAlphaFromLeft:

                view.setPivotX(0);
                view.setPivotY(view.getMeasuredHeight() / 2);
                offsetX = view.getMeasuredWidth();
                offsetY = 0;
                break;
            case ScrollAlphaFromRight:
                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(view.getMeasuredHeight() / 2);
                offsetX = -view.getMeasuredWidth();


                break;

            // Positive scrollY shifts content up, hiding it above the top edge.
            case ScrollAlphaFromTop:
                view.setPivotX(view.getMeasuredWidth() / 2);
                view.setPivotY(0);
                offsetY = view.getMeasuredHeight();
                break;
            case ScrollAlphaFromBottom:
                view.setPivotX(view.getMeasuredWidth() / 2);
                view.setPivotY(view.getMeasuredHeight());
                offsetY = -view.getMeasuredHeight();
                break;

            // Corner cases combine both axes, e.g. a 200x100 view starts scrolled to (200, 100)
            // with the pivot at (0, 0).
            case ScrollAlphaFromLeftTop:

                view.setPivotX(0);
                view.setPivotY(0);
                offsetX = view.getMeasuredWidth();
                offsetY = view.getMeasuredHeight();
                break;
            case ScrollAlphaFromLeftBottom:
                view.setPivotX(0);
                view.setPivotY(view.getMeasuredHeight());
                offsetX = view.getMeasuredWidth();
                offsetY = -view.getMeasuredHeight();
                break;
            case ScrollAlphaFromRightTop:

                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(0);
                offsetX = -view.getMeasuredWidth();
                offsetY = view.getMeasuredHeight();
                break;
            case ScrollAlphaFromRightBottom:

                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(view.getMeasuredHeight());
                offsetX = -view.getMeasuredWidth();
                offsetY = -view.getMeasuredHeight();
                break;


        }
    }



    @Override
    public void animateIn() {
        // Posting puts this behind the offset task queued by applyInitialState, so offsetX and
        // offsetY are set before the first frame reads them.
        view.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedValue = animation.getAnimatedFraction();
                        // Moves linearly from the start alpha to 1: with alpha 0.2 and fraction
                        // 0.5 this gives 0.2 + 0.8 * 0.5 = 0.6.
                        view.setAlpha(alpha + (1 - alpha) * animatedValue);

                        // IntEvaluator returns start + fraction * (end - start) as an int, so with
                        // offsetX 300 and fraction 0.25 the scroll X is 300 - 75 = 225.
                        view.scrollTo(intEvaluator.evaluate(animatedValue, offsetX, 0), intEvaluator.evaluate(animatedValue, offsetY, 0));
                        view.setScaleX(scale + (1 - scale) * animatedValue);
                        if (!scaleXOnly) {
                            view.setScaleY(scale + (1 - scale) * animatedValue);
                        }

                    }
                });
                valueAnimator.setDuration(duration)
                        .setInterpolator(new FastOutSlowInInterpolator());
                valueAnimator.start();
            }


        });



    }

    @Override
    public void animateOut() {

        // When exit is skipped the view keeps its current alpha, scale and scroll.
        if (skipExit) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        // Base setup is applied before the listener and duration are set here.
        prepareAnimator(valueAnimator);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = animation.getAnimatedFraction();

                // Exit runs from full opacity and scale down to 0, ignoring the alpha and scale
                // start fields, while scroll moves from 0 out to the stored offsets.
                view.setAlpha(1 - animatedValue);
                view.scrollTo(intEvaluator.evaluate(animatedValue, 0, offsetX),
                        intEvaluator.evaluate(animatedValue, 0, offsetY));
                view.setScaleX(1 - animatedValue);
                if (!scaleXOnly) {
                    view.setScaleY(1 - animatedValue);
                }

            }
        });

        valueAnimator.setDuration(duration)
                .setInterpolator(new FastOutSlowInInterpolator());
        valueAnimator.start();
    }
}
