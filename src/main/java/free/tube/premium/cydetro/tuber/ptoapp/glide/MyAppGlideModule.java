/*
 * Configures Glide for the whole app. It sets a 50 MB internal disk cache, RGB_565 decoding by
 * default and warning-level logging. When the low-memory flag is set, it shrinks the in-memory
 * caches. Uncaught throwables from Glide's source, disk-cache and animation executors all go to
 * one Timber logger.
 */
package free.tube.premium.cydetro.tuber.ptoapp.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.ixvonex.memory_interface.IMemoryComponent;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import timber.log.Timber;

public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for declared modules, so only
        // this annotated module configures it.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 5 equals android.util.Log.WARN, so Glide logs only warnings and errors.
        builder.setLogLevel(5);
        builder.setDefaultRequestOptions(requestOptionsFactory);
        // This value sizes the disk cache, not a memory cache: 1024 * 1024 * 50 = 52,428,800 bytes
        // in the app's internal cache directory.
        long memoryCacheSizeBytes = 1024L * 1024 * 50; // 50mb
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, memoryCacheSizeBytes));

        // The three in-memory stores are replaced only in low-memory mode; otherwise Glide keeps
        // its own calculated sizes.
        if(IMemoryComponent.Companion.getLowMemory()){
            final MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
            // Traced through the setters below, each store gets a third of its own calculated
            // size. The memory-cache size goes to LruResourceCache, the bitmap-pool size to
            // LruBitmapPool and the array-pool size to LruArrayPool. Integer division truncates,
            // so for example 30,000,001 bytes becomes 10,000,000.
            int defaultBitmapPoolSize = calculator.getMemoryCacheSize() / 3;
            int defaultArrayPoolSize = calculator.getBitmapPoolSize() / 3;
            int defaultMemoryCacheSize = calculator.getArrayPoolSizeInBytes() / 3;

            builder.setMemoryCache(new LruResourceCache(defaultBitmapPoolSize));
            builder.setBitmapPool(new LruBitmapPool(defaultArrayPoolSize));
            builder.setArrayPool(new LruArrayPool(defaultMemoryCacheSize));
        }

        // A single logger instance is shared by all three executors, so every uncaught throwable
        // lands under the same Timber tag.
        final UncaughtRequestLogger throwableLogger = new UncaughtRequestLogger();
        builder.setSourceExecutor(GlideExecutor.newSourceBuilder().setUncaughtThrowableStrategy(throwableLogger).build());
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheBuilder().setUncaughtThrowableStrategy(throwableLogger).build());
        builder.setAnimationExecutor(GlideExecutor.newAnimationBuilder().setUncaughtThrowableStrategy(throwableLogger).build());
    }

    public static final class UncaughtRequestLogger implements GlideExecutor.UncaughtThrowableStrategy {
        @Override
        public void handle(final Throwable t) {
            // A null throwable is dropped rather than logged.
            if (t == null) {
                return;
            }
            Timber.tag("GlideExecutor").e(t, "Request threw uncaught throwable");
        }

    }

    public static final Glide.RequestOptionsFactory requestOptionsFactory = new Glide.RequestOptionsFactory() {
        @Override
        public RequestOptions build(){
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory at
            // the cost of alpha and colour depth. Individual requests can still override this
            // default.
            return new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }
    };
}
