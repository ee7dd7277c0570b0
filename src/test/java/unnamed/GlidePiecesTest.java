/*
 * Checks image-loading building blocks in plain JVM tests. ModelLoaderRegistry is filled with
 * PrefixFactory instances, so which loaders match a string depends only on its prefix. Those tests
 * cover lookup, missing matches, replacement and teardown. Further tests check that
 * EngineKeyFactory gives equal keys for equal load parameters, and that the empty transition
 * factory hands out one shared instance that matches nothing. The last test checks that
 * LifecycleListenerSet forwards start and stop only to the targets it still holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GlidePiecesTest {
    /** Loads strings that start with the given prefix. */
    static final class PrefixFactory implements ModelLoaderFactory<String, InputStream> {
        /**
         * Loaders built by this factory handle exactly the strings that begin with this prefix.
         */
        final String prefix;
        /**
         * Counts teardown calls, so the replace test can check that the old factory was released
         * once.
         */
        int teardowns;

        PrefixFactory(String prefix) {
            this.prefix = prefix;
        }

        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ModelLoader<String, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
                    // The tests only ask which loaders handle a model, so no load data is built.
                    return null;
                }

                @Override
                public boolean handles(@NonNull String model) {
                    return model.startsWith(prefix);
                }
            };
        }

        @Override
        public void teardown() {
            teardowns++;
        }
    }

    @Test
    public void registryGivesTheLoadersThatHandleTheModel() {
        ModelLoaderRegistry registry = new ModelLoaderRegistry(new Pools.SimplePool<List<Throwable>>(4));
        registry.append(String.class, InputStream.class, new PrefixFactory("http"));
        registry.append(String.class, InputStream.class, new PrefixFactory("file"));
        assertEquals(1, registry.getModelLoaders("http://x").size());
        // Both factories map String to InputStream, and the data class is listed once.
        assertEquals(Collections.singletonList(InputStream.class), registry.getDataClasses(String.class));
        try {
            registry.getModelLoaders("ftp://x");
            fail();
        } catch (Registry.NoModelLoaderAvailableException e) {
            assertEquals(2, registry.getLoadersForModel(String.class).size());
        }
        try {
            // Nothing is registered for Integer models, so 42 also throws.
            registry.getModelLoaders(42);
            fail();
        } catch (Registry.NoModelLoaderAvailableException expected) {
        }
    }

    @Test
    public void replaceTearsDownTheOldFactoriesAndDropsCachedLoaders() {
        ModelLoaderRegistry registry = new ModelLoaderRegistry(new Pools.SimplePool<List<Throwable>>(4));
        PrefixFactory old = new PrefixFactory("http");
        registry.append(String.class, InputStream.class, old);
        assertEquals(1, registry.getModelLoaders("http://x").size());
        // Replacing tears down the old factory once and clears loaders built from it, so the new
        // file prefix matches on the next lookup.
        registry.replace(String.class, InputStream.class, new PrefixFactory("file"));
        assertEquals(1, old.teardowns);
        assertEquals(1, registry.getModelLoaders("file://x").size());
    }

    @Test
    public void engineKeysOfTheSameLoadAreEqual() {
        EngineKeyFactory factory = new EngineKeyFactory();
        Options options = new Options();
        Map<Class<?>, Transformation<?>> none = Collections.emptyMap();
        EngineKey a = factory.create("m", new ObjectKey("s"), 10, 20, none, Object.class, Drawable.class, options);
        EngineKey b = factory.create("m", new ObjectKey("s"), 10, 20, none, Object.class, Drawable.class, options);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Changing only the width from 10 to 11 gives a different key.
        assertNotEquals(a, factory.create("m", new ObjectKey("s"), 11, 20, none, Object.class, Drawable.class, options));
    }

    @Test
    public void emptyTransitionMatchesNothing() {
        // Written fully qualified because the imported Glide Transition uses the same simple name.
        unnamed.Transition<Object> empty = EmptyMatcher.<Object>getEmptyFactory().create(null, true);
        assertSame(EmptyMatcher.getEmpty(), empty);
        assertFalse(empty.matches("r", null));
    }

    static final class CountingTarget extends CustomTarget<Object> {
        int starts;
        int stops;

        @Override
        public void onStart() {
            starts++;
        }

        @Override
        public void onStop() {
            stops++;
        }

        @Override
        public void onResourceReady(@NonNull Object resource, Transition<? super Object> transition) {
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }

    @Test
    public void lifecycleEventsReachEachTargetUntilRemoved() {
        LifecycleListenerSet set = new LifecycleListenerSet();
        CountingTarget first = new CountingTarget();
        CountingTarget second = new CountingTarget();
        set.add(first);
        set.add(second);
        set.onStart();
        // The second target is removed between the two events, so it sees the start but not the
        // stop.
        set.remove(second);
        set.onStop();
        assertEquals(1, first.starts);
        assertEquals(1, second.starts);
        assertEquals(1, first.stops);
        assertEquals(0, second.stops);
    }
}
