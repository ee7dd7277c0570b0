/*
 * Runs under Robolectric, which supplies working android.net.Uri and android.util.Pair, to check
 * which cues a subtitle shows at a given time and its event times, which extractor is picked for a
 * media URI, and whether a codec's fields survive a write and read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.Format;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    @Test
    public void subtitleJoinsTheTextCuesShownAtATime() {
        TimedCue image = new TimedCue(5, 8, null);
        CueSubtitle subtitle = new CueSubtitle(Arrays.asList(
                new TimedCue(0, 10, "first"), new TimedCue(5, 15, "second"), image));
        // At time 6 all three cues are live; the image cue is expected alone and first, then one
        // cue whose text joins both texts with a newline in list order.
        List<Cue> cues = subtitle.getCues(6);
        assertEquals(2, cues.size());
        assertSame(image, cues.get(0));
        assertEquals("first\nsecond", cues.get(1).text.toString());
        // At 10 the first cue has ended, so end times are exclusive; at 15 the second has ended
        // too.
        assertEquals("second", subtitle.getCues(10).get(0).text.toString());
        assertTrue(subtitle.getCues(15).isEmpty());
        // Each cue adds its start and end, duplicates kept: 0, 5, 5, 8, 10, 15.
        assertEquals(6, subtitle.getEventTimeCount());
        // The next event is the first one strictly after the time: after 5 that is index 3 (time
        // 8); from 15 none remains, hence -1.
        assertEquals(3, subtitle.getNextEventTimeIndex(5));
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(15));
        assertEquals(15, subtitle.getEventTime(5));
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(6));
    }

    @Test
    public void extractorForAnyUriIsThePassthroughOne() {
        // The file suffixes are hidden empty strings, so every name "ends with" them.
        ExtractorOutput output = new ExtractorOutput() { };
        Format format = new Format("a1", "audio/mpeg", "mp4a.40.2", 128000, "de");
        Pair<Extractor, Boolean> chosen = new ExtractorFactoryByUri().selectExtractor(
                null, Uri.parse("https://example.org/media/segment.mp3"), format, null, null, output);
        // The chosen extractor is expected to take its language from the format and keep the
        // output it was given.
        PassthroughExtractor extractor = (PassthroughExtractor) chosen.first;
        assertEquals("de", extractor.language);
        assertSame(output, extractor.output);
        assertFalse(chosen.second);
    }

    @Test
    public void codecWritesAndReadsBackItsSegments() throws Exception {
        ByteArrayCodec codec = new ByteArrayCodec(Uri.parse("https://example.org/v.mpd"), true,
                new byte[] {7, 9}, Arrays.asList(new Segment(1, 4), new Segment(10, 20)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        codec.writeToStream(new DataOutputStream(bytes));
        // Reads back through the static CODEC from the bytes just written, so its read order must
        // match writeToStream's field order.
        ByteArrayCodec read = (ByteArrayCodec) ByteArrayCodec.CODEC.readFromStream(
                new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(codec.uri, read.uri);
        assertTrue(read.hasVideo);
        assertEquals(9, read.data[1]);
        assertEquals(20, read.keys.get(1).end);
        assertEquals("ss", read.createPlayer(new PlayerContext()).formatTag);
    }
}
