package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's toMutableList: a changeable copy of a list, the collection the list adapters take. */
public final class mnmMnmmMmmMmMmnm {
    private mnmMnmmMmmMmMmnm() {
    }

    public static <T> List<T> llLlll11l11lLlL(List<? extends T> list) {
        return new ArrayList<>(list);
    }
}
