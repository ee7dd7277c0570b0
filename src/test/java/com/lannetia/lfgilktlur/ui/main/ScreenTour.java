/*
 * Walks every tab of the launcher in order. For each tab it selects it, idles the main looper, and
 * prints the texts and list sizes visible in the page container. It then saves a PNG of the whole
 * window, named by the tab's position and text. A tab that throws while opening is logged and
 * skipped, so the walk goes on to the next one; nothing is asserted.
 */
package com.lannetia.lfgilktlur.ui.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Not a test: the README's start command. Starts the app under Robolectric, selects each tab in turn,
 * prints what it shows and writes a picture of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTour {
    @Test
    public void tour() throws Exception {
        // the news service stand-in answers with the channels it is given
        CpuChannelListManager.setChannels(Arrays.asList(new CpuChannelResponse(1022, "Recommended"), new CpuChannelResponse(1001, "Entertainment")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf keeps a tab without text usable in the output and the file name,
            // where it shows as null.
            String name = String.valueOf(tabs.getTabAt(i).getText());
            try {
                tabs.getTabAt(i).select();
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException e) {
                System.out.println("== tab " + i + " " + name + ": fails on opening: " + e);
                continue;
            }
            StringBuilder shown = new StringBuilder();
            describe(activity.findViewById(R.id.main_container), shown);
            System.out.println("== tab " + i + " " + name + ":" + shown);
            View root = activity.getWindow().getDecorView();
            // The native graphics mode set on the class makes draw put real pixels into this
            // bitmap, which takes the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The index prefix keeps the files in tab order and apart even when two tabs share a
            // text; the stream is closed after each write.
            try (OutputStream out = new FileOutputStream(new File(dir, i + "-" + name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Appends, depth first, the text of each non-empty text view and the item count of each list
     * that has an adapter; a view that is not shown is skipped together with all its children.
     */
    private static void describe(View view, StringBuilder shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            shown.append(" (list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append(')');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
