// Stand-in for the Icepick library (not served by Maven Central): finds the target's `Target$$Icepick`
// injector (walking up the class chain) and lets it save or restore the @State fields.
package icepick;

import android.os.Bundle;

public final class Icepick {
    private Icepick() {
    }

    @SuppressWarnings("unchecked")
    private static <T> Injector.Object<T> injectorFor(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != java.lang.Object.class; c = c.getSuperclass()) {
            try {
                return (Injector.Object<T>) Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // no injector for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to inject state for " + c, e);
            }
        }
        return new Injector.Object<>();
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        Icepick.<T>injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (state != null) {
            Icepick.<T>injectorFor(target.getClass()).restore(target, state);
        }
    }
}
