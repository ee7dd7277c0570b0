/*
 * Maps model classes to ModelLoaders built by a LoaderFactory and caches each built list per model
 * class. Every registration change updates the factory and then clears the whole cache, and
 * replace and removeFactories also tear down the factories they displaced. getModelLoaders reads
 * through getLoadersForModel, which builds and caches on a miss, then keeps the loaders whose
 * handles accepts the model.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    /**
     * All uses in this class run inside synchronized registry methods; LoaderCache itself has no
     * locking.
     */
    public final LoaderCache cache = new LoaderCache();
    public final LoaderFactory loaderFactory;

    public ModelLoaderRegistry(@NonNull LoaderFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
        this(new LoaderFactory(exceptionListPool));
    }

    @NonNull
    public static <A> Class<A> getModelClass(@NonNull A model) {
        // Uses the runtime class, so a subclass instance is looked up under its own class, not a
        // declared supertype.
        return (Class<A>) model.getClass();
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return this.loaderFactory.getDataClasses(modelClass);
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.loaderFactory.prepend(modelClass, dataClass, factory);
        // Cleared after every change so later lookups rebuild from the updated factory instead of
        // returning stale lists.
        this.cache.clear();
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.loaderFactory.append(modelClass, dataClass, factory);
        this.cache.clear();
    }

    public synchronized <Model, Data> void replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = this.loaderFactory.replace(modelClass, dataClass, factory);
        // Displaced factories are torn down before the cache is cleared, all under the registry
        // lock.
        teardownAll(removed);
        this.cache.clear();
    }

    /**
     * Not synchronized itself; in this class it is called only from replace and removeFactories
     * while the lock is held.
     */
    public final <Model, Data> void teardownAll(@NonNull List<ModelLoaderFactory<? extends Model, ? extends Data>> removed) {
        for (ModelLoaderFactory<? extends Model, ? extends Data> modelLoaderFactory : removed) {
            modelLoaderFactory.teardown();
        }
    }

    public synchronized <Model, Data> void removeFactories(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = this.loaderFactory.remove(modelClass, dataClass);
        teardownAll(removed);
        this.cache.clear();
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        List<ModelLoader<A, ?>> loadersForModel = getLoadersForModel(getModelClass(model));
        // A class with no registered loaders fails here, and the exception carries just the model.
        if (loadersForModel.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException((Object) model);
        }
        int size = loadersForModel.size();
        // Starts as the shared empty list and is allocated at the first match, sized to the
        // loaders left; with 4 loaders and the first match at index 1, capacity is 3.
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = loadersForModel.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    filteredLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }
                filteredLoaders.add(loader);
            }
        }
        // Loaders exist but none handles this model, so the exception also carries the full
        // unfiltered list.
        if (filteredLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model, loadersForModel);
        }
        return filteredLoaders;
    }

    @NonNull
    public final synchronized <A> List<ModelLoader<A, ?>> getLoadersForModel(@NonNull Class<A> modelClass) {
        List<ModelLoader<A, ?>> cachedLoaders;
        cachedLoaders = this.cache.get(modelClass);
        if (cachedLoaders == null) {
            // Wrapped as unmodifiable because the same list is handed to every caller until the
            // next clear.
            cachedLoaders = Collections.unmodifiableList(this.loaderFactory.buildLoaders(modelClass));
            // put throws on an existing entry; the null check above, under the same lock, prevents
            // that here.
            this.cache.put(modelClass, cachedLoaders);
        }
        return cachedLoaders;
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> getFactory(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        // Goes straight to the factory on each call; the cache is neither read nor filled.
        return this.loaderFactory.build(modelClass, dataClass);
    }

    public static class LoaderCache {
        public final Map<Class<?>, LoaderCacheEntry<?>> cachedModelLoaders = new HashMap();

        public void clear() {
            this.cachedModelLoaders.clear();
        }

        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            // put pairs each class with a list for that same model type, which is what this
            // unchecked cast relies on.
            LoaderCacheEntry<Model> cacheEntry = (LoaderCacheEntry<Model>) this.cachedModelLoaders.get(modelClass);
            if (cacheEntry == null) {
                return null;
            }
            List<ModelLoader<Model, ?>> result = cacheEntry.loaders;
            return result;
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            LoaderCacheEntry<?> previous = this.cachedModelLoaders.put(modelClass, new LoaderCacheEntry<>(loaders));
            if (previous != null) {
                // By the time this throws, the map already holds the new entry in place of the
                // previous one.
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        public static class LoaderCacheEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public LoaderCacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
