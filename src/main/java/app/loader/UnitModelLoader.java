/*
 * Treats a model object as its own data: the loader wraps each model in a fetcher that hands the
 * same object straight back. One shared loader and one shared factory are reached through get(),
 * which casts a single raw instance to the caller's type, and the factory's build returns that
 * shared loader.
 */
package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.Priority;

/**
 * A simple model loader that loads the model as the data.
 *
 * @param <Model> The type of the model/data.
 */
public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
  @SuppressWarnings("rawtypes")
  public static final UnitModelLoader<?> instance = new UnitModelLoader();

  /**
   * Factory for producing {@link UnitModelLoader}s.
   *
   * @param <Model> The type of the model/data.
   */
  public static class UnitModelLoaderFactory<Model>
      implements ModelLoaderFactory<Model, Model> {
    @SuppressWarnings("rawtypes")
    public static final UnitModelLoaderFactory<?> FACTORY = new UnitModelLoaderFactory();

    @Deprecated
    public UnitModelLoaderFactory() { }

    @SuppressWarnings("unchecked")
    public static <Model> UnitModelLoaderFactory<Model> get() {
      // The factory holds no fields, so one instance serves every Model type behind the unchecked
      // cast.
      return (UnitModelLoaderFactory<Model>) FACTORY;
    }

    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      return UnitModelLoader.get();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }


  public static class UnitFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public UnitFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Model> callback) {
      // Delivers the model at once on the calling thread with no I/O, so cleanup and cancel have
      // nothing to undo.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Model> getDataClass() {
      // Uses the model's runtime class, so a String model reports String.class even when Model is
      // declared wider.
      return (Class<Model>) model.getClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }


  @SuppressWarnings("unchecked")
  public static <T> UnitModelLoader<T> get() {
    return (UnitModelLoader<T>) instance;
  }

  @Deprecated
  public UnitModelLoader() { }

  @Override
  public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
    // The cache key wraps the model itself, so two equal models share a key.
    return new LoadData<>(new ObjectKey(model), new UnitFetcher<>(model));
  }

  @Override
  public boolean handles(Model model) {
    return true;
  }
}
