package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's status-bar helper: attach(activity).transparentStatusBar() asks for a transparent status bar that the page
 * draws under, apply() applies it; isTranslucent() and getStatusBarHeight() then tell the page how
 * far to move its content down.
 */
public final class StatusBarHelper {
    @NonNull3
    public static final StatusBarHelper instance = new StatusBarHelper();

    private boolean translucent;

    private int statusBarHeight;

    private StatusBarHelper() {
    }

    @NonNull3
    public Bar attach(@NonNull3 Activity activity) {
        return new Bar(activity);
    }

    public boolean isTranslucent() {
        return this.translucent;
    }

    public int getStatusBarHeight() {
        return this.statusBarHeight;
    }

    public final class Bar {
        private final Activity activity;

        private boolean transparent;

        Bar(Activity activity) {
            this.activity = activity;
        }

        /** Asks for a transparent status bar with the page drawn under it. */
        @NonNull3
        public Bar transparentStatusBar() {
            this.transparent = true;
            return this;
        }

        public void apply() {
            Window window = this.activity.getWindow();
            if (this.transparent) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            Resources resources = this.activity.getResources();
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
            translucent = this.transparent;
        }
    }
}
