// Stand-in for ExoPlayer 2's DrmInitData (the player is not served): only passed along by the app's copies.
package com.google.android.exoplayer2.drm;

public final class DrmInitData {
}
