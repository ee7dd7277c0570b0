package unnamed;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** Kotlin's Reader.readText for the decompiled callers, handed on to kotlin-stdlib. */
public final class TextIO {
    private TextIO() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
