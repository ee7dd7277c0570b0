package unnamed;

import android.animation.Animator;
import android.view.View;

/** Gives the animators an adapter item plays when it shows. */
public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
