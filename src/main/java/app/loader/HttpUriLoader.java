package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data for Uris with an http or https scheme using a wrapped {@link ModelLoader} for
 * {@link GlideUrl UrlModels}.
 *
 * @param <Data> The type of data this Loader will provide.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

  public static final Set<String> SCHEMES = Collections
      .unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
    // The full Uri string becomes the URL model as is; nothing is normalised here.
    GlideUrl url = new GlideUrl(model.toString());
    return urlLoader.buildLoadData(url, width, height, options);
  }

  @Override
  public boolean handles(Uri url) {
    // The set holds lowercase names only and contains is exact, so "HTTP" or a missing scheme is
    // not handled.
    return SCHEMES.contains(url.getScheme());
  }

  /**
   * Factory for loading {@link InputStream InputStreams} from http/https
   * {@link Uri Uris}.
   */
  public static class HttpUriStreamFactory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }
}
