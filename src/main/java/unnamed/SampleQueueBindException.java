package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/** The exception thrown if a sample queue cannot be bound to a TrackGroup. */
public final class SampleQueueBindException extends IOException {

  public SampleQueueBindException(@Nullable String mimeType) {
    super("Unable to bind a sample queue to TrackGroup with mime type " + mimeType + ".");
  }
}
