package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Glide's MultiModelLoaderFactory with its entry list reachable from ModelLoaderRegistry. */
public class LoaderFactory extends MultiModelLoaderFactory {
    private final List<Entry<?, ?>> entries = new ArrayList<>();

    public LoaderFactory(@NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
        super(exceptionListPool);
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(0, new Entry<>(modelClass, dataClass, factory));
    }

    @NonNull
    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = remove(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> remove(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = new ArrayList<>();
        for (Iterator<Entry<?, ?>> it = entries.iterator(); it.hasNext(); ) {
            Entry<?, ?> entry = it.next();
            if (entry.handles(modelClass, dataClass)) {
                it.remove();
                removed.add((ModelLoaderFactory<? extends Model, ? extends Data>) entry.factory);
            }
        }
        return removed;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> buildLoaders(@NonNull Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(modelClass)) {
                loaders.add((ModelLoader<Model, ?>) entry.factory.build(this));
            }
        }
        return loaders;
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        final List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(modelClass, dataClass)) {
                loaders.add((ModelLoader<Model, Data>) entry.factory.build(this));
            }
        }
        if (loaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
        if (loaders.size() == 1) {
            return loaders.get(0);
        }
        // Several loaders: the first one that handles the model and gives data answers.
        return new ModelLoader<Model, Data>() {
            @Override
            public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
                for (ModelLoader<Model, Data> loader : loaders) {
                    if (loader.handles(model)) {
                        LoadData<Data> data = loader.buildLoadData(model, width, height, options);
                        if (data != null) {
                            return data;
                        }
                    }
                }
                return null;
            }

            @Override
            public boolean handles(@NonNull Model model) {
                for (ModelLoader<Model, Data> loader : loaders) {
                    if (loader.handles(model)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static class Entry<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        boolean handles(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }
}
