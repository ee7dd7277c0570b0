/*
 * Lists the saved notes of one type. The type is an Intent extra, 0 when absent. Notes are
 * reloaded from MMKV in each onResume, so notes saved by the editor appear on return. loadNotes is
 * static and reads the same stored key as the note screens.
 */
package com.sigmob.sdk.videoAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.NoteItem;
import com.lannetia.lfgilktlur.entity.NoteItems;
import com.lannetia.lfgilktlur.ui.main.adapter.NodeAdapter;
import com.lannetia.lfgilktlur.ui.main.fragment.HomeNoteFragment;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.JsonParser;

/** The app's notes list (under an SDK package name): the saved notes of the type it was started with. */
public final class BaseAdActivity extends AppCompatActivity {
    /**
     * ShareActivity reads the same extra name, so the editor and the list agree on the note type.
     */
    public static final String EXTRA_TYPE = "type";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * A single adapter; each onResume replaces its whole list.
     */
    private final NodeAdapter adapter = new NodeAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        RecyclerView list = findViewById(R.id.rv_notes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload happens here rather than in onCreate, so returning from the editor shows the
        // new note.
        adapter.setList(loadNotes(getIntent().getIntExtra(EXTRA_TYPE, 0)));
    }

    /** The saved notes of the given type, kept under the same key HomeNoteFragment reads. */
    public static List<NoteItem> loadNotes(int type) {
        // The key comes from HomeNoteFragment.decodeString, the same call the note editor uses.
        String saved = MMKV.defaultMMKV().getString(HomeNoteFragment.decodeString(new byte[]{}, new byte[]{}), "");
        NoteItems items = saved != null ? JsonParser.fromJson(saved, NoteItems.class) : null;
        List<NoteItem> notes = new ArrayList<>();
        // A missing or unparsable entry (parser result null) gives an empty list.
        if (items != null) {
            for (NoteItem note : items.getNodes()) {
                // Only the requested type is kept, in the stored order.
                if (note.getType() == type) {
                    notes.add(note);
                }
            }
        }
        return notes;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NotNull Activity activity, int type) {
            // The type is passed as the extra that onCreate and onResume read back.
            activity.startActivity(new Intent(activity, BaseAdActivity.class).putExtra(EXTRA_TYPE, type));
        }
    }
}
