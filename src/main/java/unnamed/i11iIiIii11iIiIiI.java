package unnamed;

import java.util.List;

/** listOf / emptyList under the short names the dance list calls them by (they are ListHelper's). */
public final class i11iIiIii11iIiIiI {
    private i11iIiIii11iIiIiI() {
    }

    @SafeVarargs
    public static <T> List<T> l111lL11lL1llL(T... elements) {
        return ListHelper.asList(elements);
    }

    public static <T> List<T> oOOooOOOoOoOOoOoOoo() {
        return ListHelper.emptyList();
    }
}
