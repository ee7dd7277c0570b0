/*
 * Builds a home screen of notes. On view creation it binds ten views, fills the title, content and
 * summary views from one randomly chosen entry of a JSON asset, sends share and ad clicks to other
 * screens, and shows a partly bold highlight text. On each resume it reloads note items stored as
 * JSON in the default MMKV store and shows the content of the first two with type 0, or fixed
 * fallback text. NoteEntry holds one asset entry and Companion creates the fragment. The view
 * fields are set only in onCreateView, so onResume and the click handlers depend on it having run
 * first.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.entity.NoteItem;
import com.lannetia.lfgilktlur.entity.NoteItems;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.editorpage.ShareActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CollectionHelper;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonParser;
import unnamed.ListHelper;
import unnamed.Preconditions;

public final class HomeNoteFragment extends Fragment {
   /**
    * Filled with the first and second type-0 stored notes on every onResume.
    */
   private TextView firstNoteView;
   private TextView secondNoteView;
   /**
    * Clicking this or adBannerLayout leads to the same ad screen start call.
    */
   private RelativeLayout adLayout;
   private RelativeLayout adBannerLayout;
   private TextView highlightView;
   /**
    * titlesView, contentsView and summaryView are filled once per view creation from the asset
    * entry.
    */
   private TextView titlesView;
   private TextView contentsView;
   private TextView summaryView;
   /**
    * Clicking shareCard or shareIcon opens ShareActivity.
    */
   private TextView shareCard;
   private TextView shareIcon;
   @NotNull
   public static final Companion Companion = new Companion(null);

   /**
    * Runs xorBytes and then reads the result as UTF-8; because xorBytes writes into its input, the
    * array passed here is changed as well.
    */
   public static String decodeString(byte[] bytes, byte[] key) {
      byte[] decoded = xorBytes(bytes, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Preconditions.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View root = inflater.inflate(R.layout.fragment_home_note, container, false);
      View found = root.findViewById(R.id.tv_share);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.shareCard = (TextView)found;
      found = root.findViewById(R.id.tv_share_icon);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.shareIcon = (TextView)found;
      found = root.findViewById(R.id.tv_titles);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.titlesView = (TextView)found;
      found = root.findViewById(R.id.tv_contents);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.contentsView = (TextView)found;
      found = root.findViewById(R.id.rl_ad);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.adLayout = (RelativeLayout)found;
      found = root.findViewById(R.id.rl_ad_banner);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.adBannerLayout = (RelativeLayout)found;
      found = root.findViewById(R.id.tv_first_note);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.firstNoteView = (TextView)found;
      found = root.findViewById(R.id.tv_second_note);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.secondNoteView = (TextView)found;
      found = root.findViewById(R.id.tv_summary);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.summaryView = (TextView)found;
      found = root.findViewById(R.id.tv_highlight);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.highlightView = (TextView)found;
      // A null entry means the asset could not be read, parsed or was empty, and the three text
      // views then keep their layout text.
      NoteEntry entry = this.loadNoteEntry();
      if (entry != null) {
         TextView target = this.titlesView;
         if (target == null) {
            // Throws when the view has not been bound yet.
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            target = null;
         }

         // The joinToString call passes the mask 63, which has all six low bits set.
         target.setText(CollectionHelper.joinToString((Iterable)entry.getTitles(), null, null, null, 0, null, null, 63, null));
         target = this.contentsView;
         if (target == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            target = null;
         }

         target.setText(CollectionHelper.joinToString((Iterable)entry.getContents(), null, null, null, 0, null, null, 63, null));
         target = this.summaryView;
         if (target == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            target = null;
         }

         target.setText(entry.getSummary());
      }

      View clickable = this.shareCard;
      if (clickable == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         clickable = null;
      }

      HomeNoteFragment fragment = this;
      // Each listener captures this fragment and hands it to a static handler together with the
      // clicked view.
      clickable.setOnClickListener(clicked -> onShareClick(fragment, clicked));
      clickable = this.shareIcon;
      if (clickable == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         clickable = null;
      }

      clickable.setOnClickListener(clicked -> onShareIconClick(fragment, clicked));
      clickable = this.adLayout;
      if (clickable == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         clickable = null;
      }

      clickable.setOnClickListener(clicked -> onAdLayoutClick(fragment, clicked));
      clickable = this.adBannerLayout;
      if (clickable == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         clickable = null;
      }

      clickable.setOnClickListener(clicked -> onAdBannerClick(fragment, clicked));
      SpannableString highlightText = new SpannableString(decodeString(new byte[]{}, new byte[]{}));
      // Bolds characters 0-5, 65-73 and 118-126, since span ends are exclusive; setSpan requires
      // each range to lie inside the text.
      highlightText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      highlightText.setSpan(new StyleSpan(Typeface.BOLD), 65, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      highlightText.setSpan(new StyleSpan(Typeface.BOLD), 118, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView highlight = this.highlightView;
      if (highlight == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         highlight = null;
      }

      highlight.setText(highlightText);
      Preconditions.checkNotNullExpressionValue(root, decodeString(new byte[]{}, new byte[]{}));
      return root;
   }

   private static final void onShareClick(HomeNoteFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      // Both share listeners start the same ShareActivity with no extras.
      fragment.startActivity(new Intent(fragment.getActivity(), ShareActivity.class));
   }

   private static final void onShareIconClick(HomeNoteFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      fragment.startActivity(new Intent(fragment.getActivity(), ShareActivity.class));
   }

   private static final void onAdLayoutClick(HomeNoteFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      FragmentActivity activity = fragment.getActivity();
      // When the fragment is not attached, getActivity returns null and the click does nothing.
      if (activity != null) {
         BaseAdActivity.Companion.start(activity, 0);
      }

   }

   private static final void onAdBannerClick(HomeNoteFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         BaseAdActivity.Companion.start(activity, 0);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // The default is used when the key is absent; the null check below still guards a null
      // return.
      String saved = MMKV.defaultMMKV().getString(decodeString(new byte[]{}, new byte[]{}), "");
      TextView secondView = null;
      List notes;
      if (saved != null) {
         // Any missing level, a null parse result or null nodes, falls through to an empty list.
         NoteItems items = JsonParser.fromJson(saved, NoteItems.class);
         Iterable nodes;
         if (items != null) {
            nodes = items.getNodes();
         } else {
            nodes = null;
         }

         if (nodes != null) {
            notes = new ArrayList<>();
            for (Object node : nodes) {
               // Only items whose type is 0 are kept, in their stored order.
               if (((NoteItem)node).getType() == 0) {
                  notes.add(node);
               }
            }
         } else {
            notes = ListHelper.emptyList();
         }
      } else {
         notes = ListHelper.emptyList();
      }

      // firstOrNull yields null for an empty list, which picks the fallback branch.
      NoteItem first = (NoteItem)CollectionsKt.firstOrNull(notes);
      if (first != null) {
         TextView firstView = this.firstNoteView;
         if (firstView == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            firstView = null;
         }

         firstView.setText(first.getContent());
      } else {
         TextView firstView = this.firstNoteView;
         if (firstView == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            firstView = null;
         }

         firstView.setText(decodeString(new byte[]{}, new byte[]{}));
      }

      // getOrNull(notes, 1) yields null when fewer than two notes remain, so with one note the
      // second view gets fallback text.
      NoteItem second = (NoteItem)CollectionsKt.getOrNull(notes, 1);
      String content;
      if (second != null) {
         TextView candidate = this.secondNoteView;
         if (candidate == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         } else {
            secondView = candidate;
         }

         content = second.getContent();
      } else {
         TextView candidate = this.secondNoteView;
         if (candidate == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         } else {
            secondView = candidate;
         }

         content = decodeString(new byte[]{}, new byte[]{});
      }

      // Both branches set secondView to the bound view or throw, so it is non-null here.
      secondView.setText(content);
   }

   private final NoteEntry loadNoteEntry() {
      try {
         // Opens a file from the app's assets; a missing file throws IOException, which the outer
         // catch turns into null.
         InputStream stream = this.requireContext().getAssets().open(decodeString(new byte[]{}, new byte[]{}));
         Preconditions.checkNotNullExpressionValue(stream, decodeString(new byte[]{}, new byte[]{}));
         InputStreamReader streamReader = new InputStreamReader(stream);
         BufferedReader reader = new BufferedReader(streamReader);
         // Records a failure from reading so that closeFinally can attach any close error to it.
         Throwable cause = null;

         String text;
         try {
            text = TextStreamsKt.readText(reader);
         } catch (Throwable error) {
            cause = error;
            throw error;
         } finally {
            // Closes the reader on both paths; when reading failed, a close error is added as
            // suppressed to the original.
            CloseableKt.closeFinally(reader, cause);
         }

         // The notes array is taken from a key of the top-level object.
         JsonArray notes = JsonParser.parseString(text).getArray(decodeString(new byte[]{}, new byte[]{}));
         List<NoteEntry> entries = new ArrayList<>();
         // With an empty array nothing is added and nextInt(0) throws IllegalArgumentException, so
         // the catch returns null.
         int size = notes.size();

         for(int i = 0; i < size; ++i) {
            JsonObject note = notes.get(i);
            // Each note must hold two string arrays and a string; a missing or mistyped value
            // throws and the whole load returns null.
            List<String> titles = note.getArray(decodeString(new byte[]{}, new byte[]{})).asList(String.class);
            List<String> contents = note.getArray(decodeString(new byte[]{}, new byte[]{})).asList(String.class);
            String summary = note.getString(decodeString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullExpressionValue(titles, decodeString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullExpressionValue(contents, decodeString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullExpressionValue(summary, decodeString(new byte[]{}, new byte[]{}));
            entries.add(new NoteEntry(titles, contents, summary));
         }

         // Picks one entry at random.
         return entries.get(Random.Default.nextInt(entries.size()));
      } catch (Exception e) {
         // Every exception in loading, parsing or picking ends here, and the caller treats null as
         // no entry.
         e.printStackTrace();
         return null;
      }
   }

   // XORs the bytes in place with the repeating key.
   private static byte[] xorBytes(byte[] bytes, byte[] key) {
      int bytesSize = bytes.length;
      int keySize = key.length;
      int index = 0;
      // nameLength is added and then subtracted in the loop bound, so the loop runs exactly
      // bytes.length times.
      int nameLength = HomeNoteFragment.class.getName().length();

      // Example: with 5 bytes and a 2-byte key, key positions 0, 1, 0, 1, 0 are used.
      for(int keyIndex = 0; index < bytesSize + nameLength - HomeNoteFragment.class.getName().length(); ++index) {
         // Wraps the key position; the key must be non-empty whenever bytes is, or key[0] is out
         // of range.
         if (keyIndex >= keySize) {
            keyIndex = 0;
         }

         bytes[index] = (byte)(bytes[index] ^ key[keyIndex]);
         ++keyIndex;
      }

      return bytes;
   }

   /**
    * Immutable value for one asset note: its titles, contents and summary, with value-based
    * equality and hashing.
    */
   public static final class NoteEntry {
      @NotNull
      private final List<String> titles;
      @NotNull
      private final List<String> contents;
      @NotNull
      private final String summary;

      /**
       * Stores the lists as given, so later changes to them show through this entry.
       */
      public NoteEntry(@NotNull List<String> titles, @NotNull List<String> contents, @NotNull String summary) {
         Preconditions.checkNotNullParameter(titles, decodeString(new byte[]{}, new byte[]{}));
         Preconditions.checkNotNullParameter(contents, decodeString(new byte[]{}, new byte[]{}));
         Preconditions.checkNotNullParameter(summary, decodeString(new byte[]{}, new byte[]{}));
         this.titles = titles;
         this.contents = contents;
         this.summary = summary;
      }

      @NotNull
      public final List<String> getTitles() {
         return this.titles;
      }

      @NotNull
      public final List<String> getContents() {
         return this.contents;
      }

      @NotNull
      public final String getSummary() {
         return this.summary;
      }

      /**
       * component1 to component3 return the fields in constructor order for destructuring.
       */
      @NotNull
      public final List<String> component1() {
         return this.titles;
      }

      @NotNull
      public final List<String> component2() {
         return this.contents;
      }

      @NotNull
      public final String component3() {
         return this.summary;
      }

      /**
       * Builds a new entry from the three given values without touching this one.
       */
      @NotNull
      public final NoteEntry copy(@NotNull List<String> titles, @NotNull List<String> contents, @NotNull String summary) {
         Preconditions.checkNotNullParameter(titles, decodeString(new byte[]{}, new byte[]{}));
         Preconditions.checkNotNullParameter(contents, decodeString(new byte[]{}, new byte[]{}));
         Preconditions.checkNotNullParameter(summary, decodeString(new byte[]{}, new byte[]{}));
         return new NoteEntry(titles, contents, summary);
      }

      /**
       * Each set bit in mask takes that field from entry instead of the argument: bit 1 titles,
       * bit 2 contents, bit 4 summary; mask 5 keeps titles and summary and uses the given
       * contents.
       */
      public static NoteEntry copy$default(NoteEntry entry, List titles, List contents, String summary, int mask, Object marker) {
         if ((mask & 1) != 0) {
            titles = entry.titles;
         }

         if ((mask & 2) != 0) {
            contents = entry.contents;
         }

         if ((mask & 4) != 0) {
            summary = entry.summary;
         }

         return entry.copy(titles, contents, summary);
      }

      @Override
      @NotNull
      public String toString() {
         // Concatenates three decoded labels with the field values and ends with a closing
         // parenthesis.
         return decodeString(new byte[]{}, new byte[]{}) + this.titles + decodeString(new byte[]{}, new byte[]{}) + this.contents + decodeString(new byte[]{}, new byte[]{}) + this.summary + ")";
      }

      // XORs the bytes in place with the repeating key.
      private static byte[] xorBytes(byte[] bytes, byte[] key) {
         // Works like the outer xorBytes: the loop bound reduces to bytes.length and the key
         // position wraps.
         int bytesSize = bytes.length;
         int keySize = key.length;
         int keyIndex = 0;
         int index = 0;

         for(int nameLength = NoteEntry.class.getName().length(); index < bytesSize + nameLength - NoteEntry.class.getName().length(); ++index) {
            if (keyIndex >= keySize) {
               keyIndex = 0;
            }

            bytes[index] = (byte)(bytes[index] ^ key[keyIndex]);
            ++keyIndex;
         }

         return bytes;
      }

      /**
       * Same as the outer decodeString, bound to this nested class's own xorBytes.
       */
      public static String decodeString(byte[] bytes, byte[] key) {
         byte[] decoded = xorBytes(bytes, key);
         return new String(decoded, StandardCharsets.UTF_8);
      }

      @Override
      public int hashCode() {
         // Combines field hashes with factor 31 in field order; hashes 1, 2 and 3 give
         // (1*31+2)*31+3 = 1026.
         return (this.titles.hashCode() * 31 + this.contents.hashCode()) * 31 + this.summary.hashCode();
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // Identity is checked first, then type, then each field in order, stopping at the first
         // mismatch.
         if (this == other) {
            return true;
         } else if (!(other instanceof NoteEntry)) {
            return false;
         } else {
            NoteEntry entry = (NoteEntry)other;
            if (!Preconditions.areEqual(this.titles, entry.titles)) {
               return false;
            } else if (!Preconditions.areEqual(this.contents, entry.contents)) {
               return false;
            } else {
               return Preconditions.areEqual(this.summary, entry.summary);
            }
         }
      }
   }

   /**
    * Static holder through which callers create the fragment.
    */
   public static final class Companion {
      private Companion() {
      }

      @NotNull
      public final HomeNoteFragment newInstance() {
         return new HomeNoteFragment();
      }

      /**
       * The marker argument is ignored and only selects this overload, which delegates to the
       * private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
