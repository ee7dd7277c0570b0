/*
 * Keeps Glide Targets in a weak-keyed set and forwards start, stop and destroy events to each one.
 * A target no longer strongly referenced elsewhere can drop out without remove.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so membership never keeps a target alive; the set has no locking.
     */
    public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap());

    public void add(@NonNull Target<?> listener) {
        this.listeners.add(listener);
    }

    public void remove(@NonNull Target<?> listener) {
        this.listeners.remove(listener);
    }

    @NonNull
    public List<Target<?>> getListeners() {
        return Util.getSnapshot(this.listeners);
    }

    public void clear() {
        this.listeners.clear();
    }

    @Override
    public void onStart() {
        // Iterates a snapshot copy, so a callback may add or remove targets without disturbing
        // this loop.
        for (Target<?> target : Util.getSnapshot(this.listeners)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(this.listeners)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : Util.getSnapshot(this.listeners)) {
            target.onDestroy();
        }
    }
}
