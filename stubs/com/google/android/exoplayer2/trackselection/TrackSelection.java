// Stand-in for ExoPlayer 2's track selection type (the player is not served): only named in a factory signature.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
}
