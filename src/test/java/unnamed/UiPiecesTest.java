/*
 * Checks, under Robolectric, a tab selector config's defaults and two animators; the helper puts a
 * view in a live activity and runs the main looper, so the view is laid out with its size before
 * an animator reads it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {
    /** A view of the given size, shown in an activity. */
    private static View measured(int width, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        activity.setContentView(root, new ViewGroup.LayoutParams(width, height));
        // Running the posted layout pass now gives the view its measured width and height before
        // it is returned.
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void tabSelectorConfigAllowsAnyCountAndFiltersNoView() {
        ViewConfig config = new ViewConfig();
        assertEquals(1, config.getColumns());
        assertEquals(Integer.MAX_VALUE, config.getMaxCount());
        View tab = new View(RuntimeEnvironment.getApplication());
        // The default filter answers false for any tab; the select callback below is called only
        // to show that it returns without throwing.
        assertFalse(config.getViewFilter().invoke(tab, 0, true, false));
        config.getOnSelectList().invoke(1, Arrays.asList(0, 1), false, true);
    }

    @Test
    public void itemSlidesInFromTheLeftOfItsRoot() {
        View item = measured(300, 100);
        Animator[] animators = new SlideInAnimator().createAnimators(item);
        assertEquals(1, animators.length);
        ObjectAnimator slide = (ObjectAnimator) animators[0];
        assertEquals("translationX", slide.getPropertyName());
        assertEquals(400L, slide.getDuration());
        // Play time 0 applies the animator's start value to the view.
        slide.setCurrentPlayTime(0);
        // The root is wider than the 300 px item, so this proves the start offset comes from the
        // root's width.
        assertTrue(item.getRootView().getWidth() > 300);
        assertEquals(-item.getRootView().getWidth(), item.getTranslationX(), 0.01f);
    }

    @Test
    public void popupStartsHiddenAndScrolledOffTowardsItsCornerThenScrollsIn() {
        View view = measured(200, 80);
        ScrollAlphaAnimator animator = new ScrollAlphaAnimator(view, AnimationBase.ScrollAlphaFromRightBottom, new AnimationOptions(300, false));
        animator.applyInitialState();
        ShadowLooper.idleMainLooper();
        assertEquals(0f, view.getAlpha(), 0f);
        // Scrolling by minus the full width and height, -200 and -80, shifts the content toward
        // the bottom-right corner; the pivot X sits on the right edge.
        assertEquals(-200, view.getScrollX());
        assertEquals(-80, view.getScrollY());
        assertEquals(200f, view.getPivotX(), 0f);

        animator.animateIn();
        // Advancing the looper clock one second, past the 300 ms duration, lets the animation
        // finish.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(0, view.getScrollX());
        assertEquals(0, view.getScrollY());
    }
}
