package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

/** Glide's collection helpers under another name. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    @NonNull
    public static <T> List<T> getSnapshot(@NonNull Collection<T> other) {
        return Util.getSnapshot(other);
    }
}
