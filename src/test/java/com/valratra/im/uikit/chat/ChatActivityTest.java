/*
 * Builds ChatActivity through its full start-up and checks its edge-to-edge layout: a transparent
 * status bar with the layout-fullscreen flag, and a root view padded down by the status bar
 * height. It also checks for a toolbar directly followed by a web view, and a home button that
 * finishes the activity.
 */
package com.valratra.im.uikit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.views.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Test
    public void opensBelowTheStatusBarWithItsToolbarAndWebViewAndHomeClosesIt() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ViewGroup root = activity.findViewById(R.id.chat_root);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        CustomWebView webView = activity.findViewById(R.id.web_view);

        // the page draws under a transparent status bar and moves its content down by the bar's height
        int barHeight = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A positive height keeps the padding and toolbar checks from passing with both values at
        // zero.
        assertTrue(barHeight > 0);
        assertEquals(barHeight, root.getPaddingTop());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);

        assertTrue(toolbar.isShown());
        // Because the root's top padding equals the bar height, the toolbar starts exactly that
        // far down.
        assertEquals(barHeight, toolbar.getTop());
        assertTrue(webView.isShown());
        assertEquals(root.indexOfChild(toolbar) + 1, root.indexOfChild(webView));
        // The loaded URL is compared with the decoder's own output for these arrays rather than
        // with a literal.
        assertEquals(ChatActivity.xorDecodeString(new byte[]{}, new byte[]{}),
                Shadows.shadowOf(webView).getLastLoadedUrl());

        // Equal titles show that the toolbar is installed as the support action bar.
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        navigationButton(toolbar).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the first ImageButton child of the toolbar, taken as its navigation button, and
     * fails the test if there is none.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
