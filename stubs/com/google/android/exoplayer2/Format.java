// Stand-in for ExoPlayer 2's Format (the player is not served): the fields the app's copies read.
package com.google.android.exoplayer2;

public final class Format {

    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final String language;

    public Format(String id, String sampleMimeType, String codecs, int bitrate, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.language = language;
    }
}
