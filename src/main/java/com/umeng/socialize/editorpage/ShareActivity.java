package com.umeng.socialize.editorpage;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.NoteItem;
import com.lannetia.lfgilktlur.entity.NoteItems;
import com.lannetia.lfgilktlur.ui.main.fragment.HomeNoteFragment;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.UUID;

import unnamed.JsonParser;

/**
 * The app's note editor (under an SDK package name): writes a new note of the type it was started with
 * (0 when none) and adds it to the saved notes that HomeNoteFragment and the notes list read.
 */
public final class ShareActivity extends AppCompatActivity {
    private EditText editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_editor);
        editor = findViewById(R.id.et_note);
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            String content = editor.getText().toString().trim();
            if (!content.isEmpty()) {
                saveNote(new NoteItem(UUID.randomUUID().toString(), System.currentTimeMillis(),
                        getIntent().getIntExtra(BaseAdActivity.EXTRA_TYPE, 0), content));
                finish();
            }
        });
    }

    /** Adds the note after the saved ones, under the same key HomeNoteFragment reads. */
    private static void saveNote(NoteItem note) {
        String key = HomeNoteFragment.decodeString(new byte[]{}, new byte[]{});
        String saved = MMKV.defaultMMKV().getString(key, "");
        NoteItems items = saved != null ? JsonParser.fromJson(saved, NoteItems.class) : null;
        LinkedHashSet<NoteItem> nodes = items != null ? items.getNodes() : new LinkedHashSet<>();
        nodes.add(note);
        MMKV.defaultMMKV().putString(key, new Gson().toJson(new NoteItems(nodes))).apply();
    }
}
