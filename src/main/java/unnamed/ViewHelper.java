/*
 * Inflates the popup layout into a focusable PopupWindow sized to its content, centres it in the
 * parent's window, and returns it so the caller can also dismiss it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannetia.lfgilktlur.R;

/** Shows the app's popup over a given view; a tap outside it closes it. */
public final class ViewHelper {
    private final Context context;

    public ViewHelper(Context context) {
        this.context = context;
    }

    public final PopupWindow show(View parent) {
        View content = LayoutInflater.from(context).inflate(R.layout.popup_view_helper, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // A click on the popup's own content dismisses it as well; the lambda captures the local
        // popup.
        content.setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return popup;
    }
}
