package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Scales the text of an activity's text views by a font scale: all of them when the scale changes, and
 * each view laid out later once, when it first shows (a view that sets its own size again keeps it).
 */
public final class TextSizeScaler {
    private final Activity activity;
    private final ViewFilter filter;
    /** Each text view's size at scale 1, in pixels. */
    private final Map<TextView, Float> baseSizes = new WeakHashMap<>();
    private float scale = FontScaler.fontScale;
    private boolean attached;

    public TextSizeScaler(Activity activity, ViewFilter filter) {
        this.activity = activity;
        this.filter = filter;
    }

    public void setScale(float scale) {
        this.scale = scale;
        scaleViews(activity.getWindow().getDecorView(), false);
    }

    /** Scales the views now and after every layout of the activity's window. */
    public void attachLayoutListener() {
        if (attached) {
            return;
        }
        attached = true;
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> scaleViews(decor, true));
        scaleViews(decor, true);
    }

    private void scaleViews(View view, boolean onlyNew) {
        if (view instanceof TextView && (filter == null || filter.shouldScale((TextView) view))) {
            TextView text = (TextView) view;
            Float base = baseSizes.get(text);
            boolean isNew = base == null;
            if (isNew) {
                base = text.getTextSize() / text.getResources().getConfiguration().fontScale;
                baseSizes.put(text, base);
            }
            if ((isNew || !onlyNew) && text.getTextSize() != base * scale) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, base * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleViews(group.getChildAt(i), onlyNew);
            }
        }
    }

    /** Chooses the text views to scale; without one, all are. */
    public interface ViewFilter {
        boolean shouldScale(TextView view);
    }
}
