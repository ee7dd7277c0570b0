package unnamed;

import java.util.List;

import kotlin.text.Regex;

/** A regular expression that splits text around its matches (Kotlin's Regex under another name). */
public final class PatternFinder {
    private final Regex regex;

    public PatternFinder(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** The pieces of input between the matches; limit 0 means no limit. */
    public List<String> split(CharSequence input, int limit) {
        return regex.split(input, limit);
    }
}
