/*
 * Hooks still and animated WebP decoding into Glide's registry when Glide sets up its library
 * modules. One downsampler and one animated-frame decoder are built once, both drawing on Glide's
 * shared bitmap and array pools. They are shared by the decoders appended for ByteBuffer and
 * InputStream sources, which produce Bitmap, BitmapDrawable and WebpDrawable results. An encoder
 * for WebpDrawable is registered last.
 */
package image.webp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferAnimatedBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferBitmapWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamAnimatedBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamBitmapWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.module.LibraryGlideModule;

/**
 * 向Glide注册WebP解码器和编码器
 */
public class WebpRegistrar extends LibraryGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        final Resources resources = context.getResources();
        final BitmapPool bitmapPool = glide.getBitmapPool();
        final ArrayPool arrayPool = glide.getArrayPool();
        // Takes the registry's header parsers and the screen's display metrics; the same instance
        // serves both still-image Bitmap decoders below.
        final WebpDownsampler downSampler = new WebpDownsampler(
            registry.getImageHeaderParsers(),
            resources.getDisplayMetrics(),
            bitmapPool,
            arrayPool);
        final AnimatedWebpBitmapDecoder factory = new AnimatedWebpBitmapDecoder(arrayPool, bitmapPool);

        final ByteBufferBitmapWebpDecoder byteBufferBitmapDecoder = new ByteBufferBitmapWebpDecoder(downSampler);
        final StreamBitmapWebpDecoder streamBitmapDecoder = new StreamBitmapWebpDecoder(downSampler, arrayPool);
        // This decoder is also handed to the StreamWebpDecoder below, so InputStream input reaches
        // WebpDrawable through the same decoder.
        final ByteBufferWebpDecoder ByteBufferWebpDecoder = new ByteBufferWebpDecoder(context, arrayPool, bitmapPool);

        // append adds each decoder after those already registered for its bucket and types, so
        // Glide's built-in decoders get the first try. Among these, the still-image decoders come
        // before the animated ones for the same ByteBuffer or InputStream to Bitmap pair.
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder)
            .append("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder)
            .append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, byteBufferBitmapDecoder))
            .append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, streamBitmapDecoder))
            .append("Bitmap", ByteBuffer.class, Bitmap.class, new ByteBufferAnimatedBitmapDecoder(factory))
            .append("Bitmap", InputStream.class, Bitmap.class, new StreamAnimatedBitmapDecoder(factory))
            .append(ByteBuffer.class, WebpDrawable.class, ByteBufferWebpDecoder)
            .append(InputStream.class, WebpDrawable.class, new StreamWebpDecoder(ByteBufferWebpDecoder, arrayPool))
            .append(WebpDrawable.class, new WebpDrawableEncoder());
    }
}
