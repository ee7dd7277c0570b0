package unnamed;

import java.util.List;

/** Subtitle content: the times at which it changes and the cues shown at a time. */
public interface Subtitle {

    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);
}
