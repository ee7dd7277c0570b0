package unnamed;

/** The writer features that change how dates are written (named as in fastjson's SerializerFeature). */
public enum SerializationFeature {
    UseISO8601DateFormat,
    UseSingleQuotes
}
