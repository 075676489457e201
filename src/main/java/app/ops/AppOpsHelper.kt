/*
 * Uses reflection to check whether the app may post notifications. It reads AppOpsManager's
 * OP_POST_NOTIFICATION constant and passes it to checkOpNoThrow with the app's uid and package
 * name. getStaticIntField logs failures and rethrows them, while invokeMethod turns them into
 * null. areNotificationsAllowed catches every exception and reports false on any failure or a null
 * result.
 */
package app.ops

import android.content.Context
import logging.Logger

object AppOpsHelper {

    @JvmStatic
    fun areNotificationsAllowed(context: Context): Boolean {
        try {
            val CLASS_APPOPPSMANAGER = "android.app.AppOpsManager"
            val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as Any
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid

            val appOpsClazz = Class.forName(CLASS_APPOPPSMANAGER)
            val value = getStaticIntField(appOpsClazz, OP_POST_NOTIFICATION)
            val checkOpNoThrowMethodParamClasses = arrayOf<Class<*>>(
                Int::class.java,
                Int::class.java,
                String::class.java
            )
            val res = invokeMethod(
                appOps, "checkOpNoThrow",
                checkOpNoThrowMethodParamClasses,
                arrayOf<Any>(value, uid, pkg))

            res?.let {
                // checkOpNoThrow returns 0 (MODE_ALLOWED) only when the op is allowed, so any
                // other mode gives false.
                return ((res as Int) == 0)
            }
        } catch (e: Exception) {
            Logger.i(e)
        }

        return false
    }

    @JvmStatic
    fun getStaticIntField(clazz: Class<*>, fieldName: String) = try {
        // getInt is given the class object as its receiver, which is ignored for a static field.
        clazz.getDeclaredField(fieldName).apply { isAccessible = true }.getInt(clazz)
    } catch (e: NoSuchFieldException) {
        Logger.i(e)
        throw e
    } catch (e: Exception) {
        Logger.i(e)
        throw e
    }

    @JvmStatic
    fun invokeMethod(
        obj: Any,
        methodName: String,
        paramClasses: Array<Class<*>>,
        paramObjs: Array<Any>
    ) = try {
        obj.javaClass.getMethod(methodName, *paramClasses)
            .apply { isAccessible = true }
            .invoke(obj, *paramObjs)
    } catch (e: Exception) {
        // Any lookup or invocation error, including a missing method, becomes null, and the caller
        // then returns false.
        null
    }

}
