package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.InputStream;

/**
 * Loads data for {@link String} models by converting them to {@link Uri Uris} and delegating to a
 * wrapped {@link ModelLoader}.
 *
 * <p>Strings that start with "/" or that parse to a Uri without a scheme are treated as file
 * paths. Any other Uri is passed on to the wrapped loader.
 *
 * @param <Data> The type of data this loader will provide.
 */
public class StringLoader<Data> implements ModelLoader<String, Data> {

  public final ModelLoader<Uri, Data> uriLoader;

  public StringLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
    Uri uri = parseUri(model);
    // Returns null when the string is empty or the wrapped loader does not accept the Uri's
    // scheme, so callers must handle a null LoadData.
    return uri == null || !uriLoader.handles(uri)
        ? null
        : uriLoader.buildLoadData(uri, width, height, options);
  }

  public static Uri parseUri(String model) {
    if (TextUtils.isEmpty(model)) {
      return null;
    } else if (model.charAt(0) == '/') {
      return toFileUri(model);
    }
    Uri uri = Uri.parse(model);
    // Strings without a scheme are treated as file paths.
    if (uri.getScheme() == null) {
      return toFileUri(model);
    }
    return uri;
  }

  public static Uri toFileUri(String path) {
    return Uri.fromFile(new File(path));
  }

  @Override
  public boolean handles(String model) {
    // Handles all Strings; those that can't be loaded yield null from #buildLoadData.
    return true;
  }

  /** Factory for loading {@link InputStream}s from {@link String}s. */
  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The Uri loader comes from multiFactory, so which schemes end up accepted depends on what
      // that factory builds.
      return new StringLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /** Factory for loading {@link AssetFileDescriptor}s from {@link String}s. */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {
    @Override
    public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }


  /** Factory for loading {@link ParcelFileDescriptor}s from {@link String}s. */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
