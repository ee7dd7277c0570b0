// Stand-in for ExoPlayer 2's Format (the player is not served): the fields the app's copies read.
package com.google.android.exoplayer2;

public final class Format {

    public final String id;
    /** The sample MIME type. */
    public final String nnNnnNnNnNnNnNnNmnNn;
    public final String codecs;
    public final int bitrate;
    /** The language. */
    public final String llLllLl11lLlllLlL;

    public Format(String id, String sampleMimeType, String codecs, int bitrate, String language) {
        this.id = id;
        this.nnNnnNnNnNnNnNnNmnNn = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.llLllLl11lLlllLlL = language;
    }
}
