package free.tube.premium.cydetro.tuber.ptoapp.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.ixvonex.memory_interface.IMemoryComponent;

import f7.i_2;
import f7.j_2;
import f7.l_2;

import r7.a_2;

import t7.h_2;

/**
 * Glide module for this app; the overrides below replace Glide's defaults for caching, pools,
 * executors and request options.
 */
public final class MyAppGlideModule extends a_2 {

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(Context context, GlideBuilder builder) {
        builder.h(5);
        builder.e(requestOptionsFactory);
        // 1024 * 1024 * 50 = 52,428,800 bytes.
        long memoryCacheSizeBytes = 1024L * 1024 * 50; // 50mb
        builder.f(new i_2(context, memoryCacheSizeBytes));

        // In low-memory mode each pool gets a third of the calculator's value, e.g. 30,000,000
        // becomes 10,000,000; integer division drops any remainder.
        if(IMemoryComponent.Companion.getLowMemory()){
            final l_2 calculator = new l_2.a_2(context).a();
            int defaultBitmapPoolSize = calculator.d() / 3;
            int defaultArrayPoolSize = calculator.b() / 3;
            int defaultMemoryCacheSize = calculator.a() / 3;

            builder.i(new j_2(defaultBitmapPoolSize));
            builder.d(new e7.j_2(defaultArrayPoolSize));
            builder.c(new e7.i_2(defaultMemoryCacheSize));
        }

        // One logger instance is shared by all three executors built below.
        final UncaughtRequestLogger throwableLogger = new UncaughtRequestLogger();
        builder.k(g7.a_2.f().d(throwableLogger).a());
        builder.g(g7.a_2.d().d(throwableLogger).a());
        builder.b(g7.a_2.b().d(throwableLogger).a());
    }

    public static final class UncaughtRequestLogger implements g7.a_2.c_2 {
        @Override
        public void a(final Throwable t) {
            // A null throwable is ignored rather than logged.
            if (t == null) {
                return;
            }
            ze0.a_2.g("GlideExecutor").f(t, "Request threw uncaught throwable");
        }

    }

    /**
     * Every request built from this factory starts with PREFER_RGB_565, which uses 2 bytes per
     * pixel instead of 4 for ARGB_8888.
     */
    public static final Glide.RequestOptionsFactory requestOptionsFactory = new Glide.RequestOptionsFactory() {
        @Override
        public h_2 build(){
            return new h_2().n(a7.b_2.PREFER_RGB_565);
        }
    };
}
