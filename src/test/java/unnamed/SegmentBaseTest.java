/*
 * Checks how a segment base turns playback times into segment numbers, start times, durations and
 * URLs, both for fixed-length template segments and for segments listed in a timeline, and when a
 * single segment has an index range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;

import org.junit.Test;

public class SegmentBaseTest {

    private final Representation video = new Representation(new Format("v1", "video/mp4", "avc1", 800000, null));

    @Test
    public void templateNumbersTimesAndUrlsOfFixedLengthSegments() {
        // 2 s segments from number 1 in a 7 s period: 4 segments, the last one 1 s long.
        SegmentBase.SegmentTemplate base = new SegmentBase.SegmentTemplate(null, 1000, 0, 1, 2000, null,
                new UrlTemplate("$RepresentationID$/init.mp4"),
                new UrlTemplate("$RepresentationID$/$Bandwidth$/seg-$Number%03d$-$Time$.m4s"));
        assertEquals(4, base.getSegmentCount(7000000));
        // 5 s is 2.5 segment lengths past number 1, so it falls in segment 3; any time past the
        // period's end gives the last one, 4.
        assertEquals(3, base.getSegmentNum(5000000, 7000000));
        assertEquals(4, base.getSegmentNum(99000000, 7000000));
        // Segment 3 begins two 2 s segments after number 1, at 4 s; the last segment only fills
        // the 1 s left of 7 s.
        assertEquals(4000000, base.getSegmentTimeUs(3));
        assertEquals(2000000, base.getSegmentDurationUs(3, 7000000));
        assertEquals(1000000, base.getSegmentDurationUs(4, 7000000));
        // $Number%03d$ pads 3 to 003, and $Time$ is the start in timescale units, 4 s × 1000 =
        // 4000.
        assertEquals("v1/800000/seg-003-4000.m4s", base.getSegmentUrl(video, 3).uri);
        assertEquals("v1/init.mp4", base.getInitialization(video).uri);
        // A period length of Long.MIN_VALUE + 1 gives -1 instead of a count.
        assertEquals(-1, base.getSegmentCount(-9223372036854775807L));
    }

    @Test
    public void timelineSegmentsAreFoundBySearchingTheirStartTimes() {
        UriRange a = new UriRange("a", 0, 10), b = new UriRange("b", 10, 10), c = new UriRange("c", 20, 10);
        SegmentBase.SegmentList base = new SegmentBase.SegmentList(null, 1000, 500, 5, 0,
                Arrays.asList(new SegmentBase.SegmentTimelineElement(500, 1000),
                        new SegmentBase.SegmentTimelineElement(1500, 3000),
                        new SegmentBase.SegmentTimelineElement(4500, 1000)),
                Arrays.asList(a, b, c));
        // Segment 6 is the second timeline entry: its start 1500 less the offset 500 is 1000
        // units, which is 1 s at 1000 units per second.
        assertEquals(1000000, base.getSegmentTimeUs(6));
        // A time maps to units plus 500 and falls in the last entry starting at or before that:
        // 2.5 s gives 3000, inside the entry from 1500.
        assertEquals(6, base.getSegmentNum(2500000, 5000000));
        assertEquals(7, base.getSegmentNum(4000000, 5000000));
        assertEquals(5, base.getSegmentNum(0, 5000000));
        assertEquals(3000000, base.getSegmentDurationUs(6, 5000000));
        assertEquals(c, base.getSegmentUrl(video, 7));
        assertEquals(500000, base.getDurationUs());
    }

    @Test
    public void singleSegmentHasAnIndexOnlyWithALength() {
        assertNull(new SegmentBase.SingleSegmentBase().getIndex());
        UriRange index = new SegmentBase.SingleSegmentBase(null, 1, 0, 100, 40).getIndex();
        assertEquals(100, index.start);
        assertEquals(40, index.length);
    }
}
