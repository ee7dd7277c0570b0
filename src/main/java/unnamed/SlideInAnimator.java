/*
 * Builds a one-animator set that slides a view in from the left edge of its root view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SlideInAnimator implements AnimatorProvider
{
    @NonNull3
    @Override
    public Animator[] createAnimators(@NonNull3 final View view) {
        Preconditions.checkNotNullParameter(view, "view");
        // The slide starts one full root-view width to the left, e.g. -1080 for a 1080-pixel root,
        // and ends at translation 0, the laid-out position.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", new float[] { -(float)view.getRootView().getWidth(), 0.0f });
        ofFloat.setDuration(400L);
        ofFloat.setInterpolator(new DecelerateInterpolator(1.8f));
        Preconditions.checkNotNullExpressionValue(ofFloat, "animator");
        return new Animator[] { ofFloat };
    }
}
