package unnamed;

import java.util.List;

/** Defines the timeline and URIs of segments. */
public abstract class SegmentBase {

  /** Represents an element in the SegmentTimeline. */
  public static class SegmentTimelineElement {

    /** The start time of the element in timescale units. */
    public final long startTime;
    /** The duration of the element in timescale units. */
    public final long duration;

    /**
     * Creates an instance.
     *
     * @param startTime The start time of the element in timescale units.
     * @param duration The duration of the element in timescale units.
     */
    public SegmentTimelineElement(long startTime, long duration) {
      this.startTime = startTime;
      this.duration = duration;
    }
  }

  /**
   * Represents the initialization data of a {@link SegmentBase}.
   */
  public final UriRange initialization;

  /**
   * The timescale in units per second.
   */
  public final long timescale;

  /**
   * The presentation time offset in units of the timescale.
   */
  public final long presentationTimeOffset;

  /**
   * @param initialization       See {@link #initialization}.
   * @param timescale            See {@link #timescale}.
   * @param presentationTimeOffset See {@link #presentationTimeOffset}.
   */
  public SegmentBase(
      UriRange initialization, long timescale, long presentationTimeOffset) {
    this.initialization = initialization;
    this.timescale = timescale;
    this.presentationTimeOffset = presentationTimeOffset;
  }

  /**
   * @return The {@link #presentationTimeOffset} in microseconds.
   */
  public long getDurationUs() {
    return EncodingUtil.scaleLargeTimestamp(
        presentationTimeOffset, 1000000L, timescale);
  }

  /**
   * Returns a {@link UriRange} defining the location of initialization data for the
   * representation, or null if no initialization data exists.
   *
   * @param representation The {@link Representation} for which initialization data is required.
   * @return A {@link UriRange} defining the location of initialization data, or null.
   */
  public UriRange getInitialization(Representation representation) {
    return initialization;
  }

  /** A {@link SegmentBase} that consists of a single segment. */
  public static class SingleSegmentBase extends SegmentBase {

    /**
     * The length of the index data in bytes.
     */
    public final long indexLength;
    /** The start of the index. */
    public final long indexStart;

    public SingleSegmentBase() {
      this(null, 1, 0, 0, 0);
    }

    /**
     * @param initialization The location of the initialization data for the segment.
     * @param timescale The timescale of the segment.
     * @param presentationTimeOffset The presentation time offset of the segment.
     * @param indexStart The byte offset of the index data in the segment.
     * @param indexLength The length of the index data in bytes.
     */
    public SingleSegmentBase(UriRange initialization, long timescale, long presentationTimeOffset,
        long indexStart, long indexLength) {
      super(initialization, timescale, presentationTimeOffset);
      this.indexStart = indexStart;
      this.indexLength = indexLength;
    }

    /**
     * Returns the {@link UriRange} for the segment index.
     * @return The segment index data, or null if the segment index is empty.
     */
    public UriRange getIndex() {
      return indexLength <= 0 ? null : new UriRange(null, indexStart, indexLength);
    }

  }

  /**
   * A {@link SegmentBase} that has segments.
   */
  public abstract static class MultiSegmentBase extends SegmentBase {

    /**
     * The segment number of the first segment in the representation.
     */
    public final long startNumber;

    /** The duration of each segment in the case of fixed duration segments. */
    public final long segmentDuration;

    /**
     * The segment timeline, which defines the start times and durations of segments, or null if
     * the segments are defined by a fixed duration.
     */
    public final List<SegmentTimelineElement> segmentTimeline;

    /**
     * @param initialization See {@link #initialization}.
     * @param timescale See {@link #timescale}.
     * @param presentationTimeOffset See {@link #presentationTimeOffset}.
     * @param startNumber See {@link #startNumber}.
     * @param duration See {@link #segmentDuration}.
     * @param segmentTimeline See {@link #segmentTimeline}.
     */
    public MultiSegmentBase(UriRange initialization, long timescale, long presentationTimeOffset,
        long startNumber, long duration, List<SegmentTimelineElement> segmentTimeline) {
      super(initialization, timescale, presentationTimeOffset);
      this.startNumber = startNumber;
      this.segmentDuration = duration;
      this.segmentTimeline = segmentTimeline;
    }

    /**
     * Returns the segment number of the first segment in the representation.
     *
     * @return The segment number of the first segment in the representation.
     */
    public long getFirstSegmentNum() {
      return startNumber;
    }

    /** Returns the number of segments in the representation. */
    public abstract int getSegmentCount(long periodDurationUs);

    /** Returns the start time of a given segment in microseconds. */
    public final long getSegmentTimeUs(long sequenceNumber) {
      long unscaledSegmentTime =
          segmentTimeline != null
              ? segmentTimeline.get((int) (sequenceNumber - startNumber)).startTime
                  - presentationTimeOffset
              : (sequenceNumber - startNumber) * segmentDuration;
      return EncodingUtil.scaleLargeTimestamp(
          unscaledSegmentTime, 1000000L, timescale);
    }

    /** Returns the duration of the given segment in microseconds. */
    public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
      if (segmentTimeline != null) {
        long duration = segmentTimeline.get((int) (sequenceNumber - startNumber)).duration;
        return (duration * 1000000L) / timescale;
      } else {
        int segmentCount = getSegmentCount(periodDurationUs);
        return segmentCount == -1 || sequenceNumber != (getFirstSegmentNum() + segmentCount - 1)
            ? (segmentDuration * 1000000L) / timescale
            : (periodDurationUs - getSegmentTimeUs(sequenceNumber));
      }
    }

    /** Returns the number of the segment that contains a given timestamp. */
    public long getSegmentNum(long timeUs, long periodDurationUs) {
      long firstSegmentNum = getFirstSegmentNum();
      long segmentCount = getSegmentCount(periodDurationUs);
      if (segmentCount == 0) {
        return firstSegmentNum;
      }
      if (segmentTimeline == null) {
        // All segments are of equal duration (with the possible exception of the last one).
        long durationUs = (segmentDuration * 1000000L) / timescale;
        long segmentNum = startNumber + (timeUs / durationUs);
        // Ensure we stay within bounds.
        if (segmentNum < firstSegmentNum) {
          return firstSegmentNum;
        }
        return segmentCount == -1
            ? segmentNum
            : Math.min(segmentNum, firstSegmentNum + segmentCount - 1);
      } else {
        // The segment duration is unknown, so we binary search through the available segments.
        long lowIndex = firstSegmentNum;
        long highIndex = firstSegmentNum + segmentCount - 1;
        while (lowIndex <= highIndex) {
          long midIndex = lowIndex + (highIndex - lowIndex) / 2;
          long midTimeUs = getSegmentTimeUs(midIndex);
          if (midTimeUs < timeUs) {
            lowIndex = midIndex + 1;
          } else if (midTimeUs > timeUs) {
            highIndex = midIndex - 1;
          } else {
            return midIndex;
          }
        }
        return lowIndex == firstSegmentNum ? lowIndex : highIndex;
      }
    }

    /**
     * Returns the {@link UriRange} for a given segment.
     *
     * @param representation The {@link Representation} for which the segment is required.
     * @param sequenceNumber The number of the segment being requested.
     * @return The {@link UriRange} for the segment.
     */
    public abstract UriRange getSegmentUrl(Representation representation, long sequenceNumber);

    /**
     * Whether per-segment information is specified explicitly.
     *
     * @return Whether per-segment information is specified explicitly.
     */
    public boolean isExplicit() {
      return segmentTimeline != null;
    }

  }

  public static class SegmentList extends MultiSegmentBase {

    /** The {@link UriRange}s for the media of each segment. */
    public final List<UriRange> mediaSegments;

    /**
     * Creates an instance.
     *
     * @param initialization See {@link #initialization}.
     * @param timescale See {@link #timescale}.
     * @param presentationTimeOffset See {@link #presentationTimeOffset}.
     * @param startNumber See {@link #startNumber}.
     * @param duration See {@link #segmentDuration}.
     * @param segmentTimeline See {@link #segmentTimeline}.
     * @param mediaSegments See {@link #mediaSegments}.
     */
    public SegmentList(
        UriRange initialization,
        long timescale,
        long presentationTimeOffset,
        long startNumber,
        long duration,
        List<SegmentTimelineElement> segmentTimeline,
        List<UriRange> mediaSegments) {
      super(initialization, timescale, presentationTimeOffset, startNumber, duration,
          segmentTimeline);
      this.mediaSegments = mediaSegments;
    }

    @Override
    public int getSegmentCount(long periodDurationUs) {
      return mediaSegments.size();
    }

    @Override
    public UriRange getSegmentUrl(Representation representation, long sequenceNumber) {
      return mediaSegments.get((int) (sequenceNumber - startNumber));
    }

    @Override
    public boolean isExplicit() {
      return true;
    }

  }

  /**
   * A {@link MultiSegmentBase} that uses a {@link UrlTemplate} to define its segments.
   */
  public static class SegmentTemplate extends MultiSegmentBase {

    /** A template defining the location of initialization data for the representation. */
    public final UrlTemplate initializationTemplate;
    /** A template defining the location of each media segment. */
    public final UrlTemplate mediaTemplate;

    /**
     * Creates an instance.
     *
     * @param initialization See {@link #initialization}.
     * @param timescale See {@link #timescale}.
     * @param presentationTimeOffset See {@link #presentationTimeOffset}.
     * @param startNumber See {@link #startNumber}.
     * @param duration See {@link #segmentDuration}.
     * @param segmentTimeline See {@link #segmentTimeline}.
     * @param initializationTemplate See {@link #initializationTemplate}.
     * @param mediaTemplate See {@link #mediaTemplate}.
     */
    public SegmentTemplate(
        UriRange initialization,
        long timescale,
        long presentationTimeOffset,
        long startNumber,
        long duration,
        List<SegmentTimelineElement> segmentTimeline,
        UrlTemplate initializationTemplate,
        UrlTemplate mediaTemplate) {
      super(initialization, timescale, presentationTimeOffset, startNumber, duration,
          segmentTimeline);
      this.initializationTemplate = initializationTemplate;
      this.mediaTemplate = mediaTemplate;
    }

    @Override
    public int getSegmentCount(long periodDurationUs) {
      if (segmentTimeline != null) {
        return segmentTimeline.size();
      } else if (periodDurationUs != -9223372036854775807L) {
        // -9223372036854775807L marks an unknown period duration.
        long durationUs = segmentDuration * 1000000L / timescale;
        return (int) EncodingUtil.ceilDivide(periodDurationUs, durationUs);
      } else {
        return -1;
      }
    }

    @Override
    public UriRange getSegmentUrl(Representation representation, long sequenceNumber) {
      long time = segmentTimeline != null
          ? segmentTimeline.get((int) (sequenceNumber - startNumber)).startTime
          : (sequenceNumber - startNumber) * segmentDuration;
      String uriString = mediaTemplate.buildUri(representation.format.id, sequenceNumber,
          representation.format.bitrate, time);
      return new UriRange(uriString, 0, -1L);
    }

    @Override
    public UriRange getInitialization(Representation representation) {
      if (initializationTemplate != null) {
        String urlString = initializationTemplate.buildUri(representation.format.id, 0,
            representation.format.bitrate, 0);
        return new UriRange(urlString, 0, -1L);
      } else {
        return super.getInitialization(representation);
      }
    }

  }

}
