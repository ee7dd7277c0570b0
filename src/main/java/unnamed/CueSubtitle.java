package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} that exposes all of the {@link Cue}s for a particular presentation time.
 */
public final class CueSubtitle implements Subtitle {

  public final List<TimedCue> cues;
  public final int cueCount;
  public final long[] cueTimes;
  public final long[] sortedTimes;

  /**
   * @param cues The cues that define the content of the subtitle.
   */
  public CueSubtitle(List<TimedCue> cues) {
    this.cues = cues;
    this.cueCount = cues.size();
    this.cueTimes = new long[cueCount * 2];
    for (int i = 0; i < cueCount; i++) {
      TimedCue cue = cues.get(i);
      int arrayIndex = i * 2;
      cueTimes[arrayIndex] = cue.startTime;
      cueTimes[arrayIndex + 1] = cue.endTime;
    }
    sortedTimes = Arrays.copyOf(cueTimes, cueTimes.length);
    Arrays.sort(sortedTimes);
  }

  @Override
  public int getEventTimeCount() {
    return sortedTimes.length;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < sortedTimes.length);
    return sortedTimes[index];
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    List<Cue> list = null;
    Cue firstCue = null;
    SpannableStringBuilder text = null;
    for (int i = 0; i < cueCount; i++) {
      if (cueTimes[i * 2] <= timeUs && timeUs < cueTimes[i * 2 + 1]) {
        if (list == null) {
          list = new ArrayList<>();
        }
        TimedCue cue = cues.get(i);
        if (cue.isTextCue()) {
          if (firstCue == null) {
            // This is the first active text cue.
            firstCue = cue;
          } else if (text == null) {
            // This is the second active text cue. Concatenate them into a single cue.
            text = new SpannableStringBuilder();
            text.append(firstCue.text);
            text.append("\n");
            text.append(cue.text);
          } else {
            // This is the third or subsequent active text cue. Append it to the concatenated cue.
            text.append("\n");
            text.append(cue.text);
          }
        } else {
          // This is a non-text cue.
          list.add(cue);
        }
      }
    }
    if (text != null) {
      // We had multiple text cues.
      list.add(new TimedCue(text));
    } else if (firstCue != null) {
      // We had exactly one text cue.
      list.add(firstCue);
    }
    return list != null ? list : Collections.<Cue>emptyList();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index =
        EncodingUtil.binarySearch(sortedTimes, timeUs, false, false);
    return index < sortedTimes.length ? index : -1;
  }

}
