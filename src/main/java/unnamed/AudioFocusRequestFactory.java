/*
 * Creates an AudioFocusRequest.Builder for the given audio focus gain value.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestFactory {

    public static AudioFocusRequest.Builder createBuilder(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }

}
