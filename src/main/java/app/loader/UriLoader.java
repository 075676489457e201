package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data from Uris that {@link ContentResolver} can handle using
 * a {@link ContentFetcherFactory} to create {@link DataFetcher DataFetchers} from those resolved
 * Uris.
 *
 * @param <Data> The type of data this loader will provide.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Only file, android.resource and content schemes are accepted. Http and https Uris are rejected
   * here.
   */
  public static final Set<String> schemes =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(
              ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
              ContentResolver.SCHEME_CONTENT)));

  public final ContentFetcherFactory<Data> fetcherFactory;

  public UriLoader(ContentFetcherFactory<Data> factory) {
    fetcherFactory = factory;
  }

  @Override
  public boolean handles(Uri uri) {
    // A Uri without a scheme gives a null scheme, which is never in the set, so it is rejected.
    return schemes.contains(uri.getScheme());
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    // The scheme is not checked again here. Callers are expected to call handles first, as
    // StringLoader does.
    return new LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
  }

  public static class UriStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
      ContentFetcherFactory<InputStream> {
    public final ContentResolver contentResolver;

    public UriStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The factory also serves as the fetcher factory, so every Uri this loader sees uses this
      // factory's ContentResolver.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new StreamLocalUriFetcher(contentResolver, uri);
    }
  }


  /**
   * Factory for loading {@link ParcelFileDescriptor ParcelFileDescriptors} from {@link Uri Uris}.
   */
  public static class UriParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          ContentFetcherFactory<ParcelFileDescriptor>{
    public final ContentResolver contentResolver;

    public UriParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Factory for loading {@link AssetFileDescriptor AssetFileDescriptors} from {@link Uri Uris}.
   */
  public static final class UriAssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          ContentFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    public UriAssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Creates a {@link DataFetcher} for a given Uri.
   *
   * @param <Data> The type of data that the {@link DataFetcher} will fetch (
   *               {@link java.io.InputStream}, {@link ParcelFileDescriptor}, etc).
   */
  public interface ContentFetcherFactory<Data> {
    /**
     * Called once per buildLoadData call, so each load gets its own fetcher.
     */
    DataFetcher<Data> buildFetcher(Uri uri);
  }
}
