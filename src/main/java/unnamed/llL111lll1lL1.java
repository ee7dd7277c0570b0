package unnamed;

/** The null checks under the short names the dance list calls them by (they are Preconditions' checks). */
public final class llL111lll1lL1 {
    private llL111lll1lL1() {
    }

    public static void oOOOOOoOOOOoOoOooo(Object value, String name) {
        Preconditions.checkNotNullParameter(value, name);
    }

    public static void nmnnmmnNnNnNnNnmnN(Object value, String expression) {
        Preconditions.checkNotNullExpressionValue(value, expression);
    }
}
