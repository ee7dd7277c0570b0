/*
 * Plays a dance video and shows its title. Companion.start puts the dance into the Intent, and
 * onCreate reads it back, sets the title and starts playback with a media controller.
 */
package io.rong.push.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.DanceBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;

/** The app's own video player screen (placed under an SDK package name): plays a dance with its title shown. */
public final class RongBridgeActivity extends AppCompatActivity {
    /**
     * The one extra shared by Companion.start and onCreate.
     */
    private static final String EXTRA_DANCE = "dance";
    @NonNull3
    public static final Companion Companion = new Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_bridge);
        // Requires the extra set by Companion.start. Without it, dance is null and the next line
        // throws.
        DanceBean dance = (DanceBean) getIntent().getSerializableExtra(EXTRA_DANCE);
        ((TextView) findViewById(R.id.tv_video_title)).setText(dance.getTitle());
        VideoView videoView = findViewById(R.id.video_view);
        // Adds the standard play, pause and seek bar over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(dance.getVideoUrl()));
        // Playback begins as soon as the video is prepared; there is no user action first.
        videoView.start();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NonNull3 FragmentActivity activity, @NonNull3 DanceBean dance) {
            activity.startActivity(new Intent(activity, RongBridgeActivity.class).putExtra(EXTRA_DANCE, dance));
        }
    }
}
