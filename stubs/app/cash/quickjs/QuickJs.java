// Stand-in for app.cash.quickjs.QuickJs (QuickJS through JNI), whose native library cannot load on
// the JVM that runs the app under Robolectric. It has no script engine: evaluate fails, so the
// host's signature decoding (JsFunctionHelper) returns its empty result.
package app.cash.quickjs;

import java.io.Closeable;

public final class QuickJs implements Closeable {

    public static QuickJs create() {
        return new QuickJs();
    }

    public Object evaluate(String script, String fileName) {
        throw new IllegalStateException("no JavaScript engine in this build");
    }

    public <T> T get(String name, Class<T> type) {
        throw new IllegalStateException("no JavaScript engine in this build");
    }

    @Override
    public void close() {
    }
}
