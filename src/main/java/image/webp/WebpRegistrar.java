package image.webp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.nio.ByteBuffer;

import r7.d_2;

import u6.f_2;

import z6.c_2;
import z6.e_2;
import z6.g_2;
import z6.j_2;
import z6.k_2;
import z6.l_2;

/**
 * 向Glide注册WebP解码器和编码器
 */
public class WebpRegistrar extends d_2 {
    @Override
    public void b(Context context, Glide glide, f_2 registry) {
        final Resources resources = context.getResources();
        // The bitmap and array pools come from the Glide instance, so every decoder registered
        // below draws from the same pools.
        final e7.d_2 bitmapPool = glide.f();
        final e7.b_2 arrayPool = glide.e();
        final j_2 downSampler = new j_2(
            registry.g(),
            resources.getDisplayMetrics(),
            bitmapPool,
            arrayPool);
        final z6.a_2 factory = new z6.a_2(arrayPool, bitmapPool);

        // Both plain bitmap decoders share one downSampler instance.
        final c_2 byteBufferBitmapDecoder = new c_2(downSampler);
        final z6.f_2 streamBitmapDecoder = new z6.f_2(downSampler, arrayPool);
        // One instance serves both sources: it is registered for ByteBuffer and wrapped for
        // InputStream below.
        final z6.d_2 ByteBufferWebpDecoder = new z6.d_2(context, arrayPool, bitmapPool);

        // Bitmap is registered twice per source type under the same "Bitmap" key: first the
        // down-sampling decoders, then the factory-based ones.
        registry.q("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder)
            .q("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder)
            .q("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new k7.a_2<>(resources, byteBufferBitmapDecoder))
            .q("BitmapDrawable", InputStream.class, BitmapDrawable.class, new k7.a_2<>(resources, streamBitmapDecoder))
            .q("Bitmap", ByteBuffer.class, Bitmap.class, new z6.b_2(factory))
            .q("Bitmap", InputStream.class, Bitmap.class, new e_2(factory))
            .p(ByteBuffer.class, k_2.class, ByteBufferWebpDecoder)
            .p(InputStream.class, k_2.class, new g_2(ByteBufferWebpDecoder, arrayPool))
            .o(k_2.class, new l_2());
    }
}
