/*
 * Wraps Java reflection so that lookups and calls return null instead of throwing. forName and
 * findMethod resolve a class and a public method, and invokeMethod calls that method. Callers
 * chain these calls and must null-check each result. Every entry point returns null at once while
 * CrashShieldHandler marks this object as crashing.
 */
package billing

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionHelper {
    @JvmStatic
    fun forName(className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper::class.java)) return null
        return try {
            // A missing class returns null without a CrashShieldHandler report; any other throwable is
            // reported first.
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper::class.java)) return null
        return try {
            try {
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper::class.java)) return null
        return try {
            try {
                // A non-null receiver is cast to clazz first, so a receiver of the wrong type goes
                // to CrashShieldHandler and yields null.
                method.invoke(if (obj != null) clazz.cast(obj) else obj, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionHelper::class.java)
            null
        }
    }
}
