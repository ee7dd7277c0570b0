/*
 * Builds a segment URL by splitting the template at each dollar sign. Text outside the dollar
 * pairs is copied as it is, and each identifier between a pair is replaced by the matching
 * argument.
 */
package unnamed;

/**
 * A segment URL template: $RepresentationID$, $Number$, $Bandwidth$ and $Time$ are replaced by their
 * values (the numeric ones may carry a format tag, e.g. $Number%05d$), and $$ by a dollar sign.
 */
public final class UrlTemplate {

    private final String template;

    public UrlTemplate(String template) {
        this.template = template;
    }

    public String buildUri(String representationId, long segmentNumber, int bandwidth, long time) {
        StringBuilder builder = new StringBuilder();
        // The -1 limit keeps empty pieces, so "$$" and a template ending in a dollar sign still
        // produce parts. Odd indexes are always text that sat between two dollars.
        String[] parts = template.split("\\$", -1);
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (i % 2 == 0) {
                builder.append(part);
                continue;
            }
            int tagStart = part.indexOf('%');
            String name = tagStart < 0 ? part : part.substring(0, tagStart);
            // Without a tag, numeric values use "%d". For example, "seg-$Number%05d$.m4s" with
            // segment number 7 gives "seg-00007.m4s".
            String tag = tagStart < 0 ? "%d" : part.substring(tagStart);
            // An empty identifier comes from "$$", which becomes a single dollar sign.
            if (name.isEmpty()) {
                builder.append('$');
            } else if (name.equals("RepresentationID")) {
                builder.append(representationId);
            } else if (name.equals("Number")) {
                // Locale.US keeps the digits ASCII whatever the default locale is.
                builder.append(String.format(java.util.Locale.US, tag, segmentNumber));
            } else if (name.equals("Bandwidth")) {
                builder.append(String.format(java.util.Locale.US, tag, bandwidth));
            } else if (name.equals("Time")) {
                builder.append(String.format(java.util.Locale.US, tag, time));
            } else {
                // An unknown identifier is written back with its surrounding dollars, so the
                // template text survives unchanged.
                builder.append('$').append(part).append('$');
            }
        }
        return builder.toString();
    }
}
