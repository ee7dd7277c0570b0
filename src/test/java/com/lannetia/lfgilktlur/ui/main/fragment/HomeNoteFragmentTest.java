/*
 * Robolectric tests of notes. An editor screen (ShareActivity) saves the typed text, a list screen
 * (BaseAdActivity) shows the notes of one type, and the notes tab (HomeNoteFragment) previews
 * notes and opens both screens. write drives the editor through its layout, openList starts the
 * list the way the app does, and openNotesTab finds the tab by its text. field reads the
 * fragment's private views by reflection.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.NoteItem;
import com.lannetia.lfgilktlur.ui.main.AppScreens;
import com.lannetia.lfgilktlur.ui.main.MainActivity;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.editorpage.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeNoteFragmentTest {
    @Test
    public void noteWrittenInTheEditorShowsOnlyInTheListOfItsType() {
        MainActivity main = AppScreens.start();
        // The editor finishes after a save, so isFinishing doubles as the save result; the
        // blank-note test checks the opposite.
        assertTrue(write(new Intent(main, ShareActivity.class), "Buy milk").isFinishing());

        RecyclerView typeZero = openList(main, 0).findViewById(R.id.rv_notes);
        // Lets the list deliver its rows before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, typeZero.getAdapter().getItemCount());
        View item = typeZero.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Buy milk", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.extra_view).getVisibility());

        RecyclerView typeOne = openList(main, 1).findViewById(R.id.rv_notes);
        // Written without a type extra, the note belongs to type 0 alone, so the type-1 list is
        // empty.
        assertEquals(0, typeOne.getAdapter().getItemCount());
    }

    @Test
    public void savedNotesSurviveANewStoreInTheOrderWritten() {
        MainActivity main = AppScreens.start();
        write(new Intent(main, ShareActivity.class), "first");
        write(new Intent(main, ShareActivity.class), "second");
        // The store is initialized again before loading, and the list must come back in the order
        // the notes were written.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        assertEquals(List.of("first", "second"), contents(BaseAdActivity.loadNotes(0)));
    }

    @Test
    public void blankNoteIsNotSaved() {
        MainActivity main = AppScreens.start();
        // A note of only spaces leaves the editor open and stores nothing.
        assertFalse(write(new Intent(main, ShareActivity.class), "   ").isFinishing());
        assertTrue(BaseAdActivity.loadNotes(0).isEmpty());
    }

    @Test
    public void notesTabFailsOnItsHiddenTextYetItsAreasOpenTheListOfTypeZeroAndTheEditor() throws Exception {
        MainActivity main = AppScreens.start();
        HomeNoteFragment fragment = openNotesTab(main);
        // Both areas must start the list screen for type 0; the default of -1 makes a missing
        // extra fail the check.
        for (String area : new String[]{"adLayout", "adBannerLayout"}) {
            ((View) field(fragment, area)).performClick();
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(BaseAdActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(0, started.getIntExtra(BaseAdActivity.EXTRA_TYPE, -1));
        }
        for (String share : new String[]{"shareCard", "shareIcon"}) {
            ((View) field(fragment, share)).performClick();
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void notesTabShowsTheFirstTwoNotesOfTypeZero() throws Exception {
        MainActivity main = AppScreens.start();
        // The type-1 note is written first so that, were types mixed, it would fill the first
        // preview; the asserts show that only type-0 notes, in written order, fill the two views.
        write(new Intent(main, ShareActivity.class).putExtra(BaseAdActivity.EXTRA_TYPE, 1), "other");
        for (String text : new String[]{"one", "two", "three"}) {
            write(new Intent(main, ShareActivity.class), text);
        }
        HomeNoteFragment fragment = openNotesTab(main);
        fragment.onResume();
        assertEquals("one", ((TextView) field(fragment, "firstNoteView")).getText().toString());
        assertEquals("two", ((TextView) field(fragment, "secondNoteView")).getText().toString());
    }

    private static ShareActivity write(Intent intent, String text) {
        // Builds the editor from the caller's intent, so a type extra reaches it, then types the
        // text and clicks save; the editor is returned so the caller can check whether it
        // finished.
        ShareActivity editor = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_note)).setText(text);
        editor.findViewById(R.id.tv_save).performClick();
        return editor;
    }

    private static BaseAdActivity openList(MainActivity main, int type) {
        BaseAdActivity.Companion.start(main, type);
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BaseAdActivity.class, started).setup().get();
    }

    /** Selects the notes tab, which throws on the hidden empty highlight text after binding its views. */
    private static HomeNoteFragment openNotesTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        int tab = 0;
        while (!tabs.getTabAt(tab).getText().toString().equals(main.getString(R.string.tab_notes))) {
            tab++;
        }
        TabLayout.Tab notes = tabs.getTabAt(tab);
        assertThrows(IndexOutOfBoundsException.class, notes::select);
        // The page stays on show after the exception, so its bound views can still be read.
        return (HomeNoteFragment) AppScreens.shownPage(main);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses;
        // setAccessible lets private fields be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Maps notes to their texts so that list equality checks both contents and order.
     */
    private static List<String> contents(List<NoteItem> notes) {
        List<String> contents = new ArrayList<>();
        for (NoteItem note : notes) {
            contents.add(note.getContent());
        }
        return contents;
    }
}
