/*
 * Turns on in-app purchase logging and chooses which of two loggers runs. enable sets the shared
 * enabled flag and then calls startLogging. startLogging does nothing until that flag is set. It
 * starts the auto logger only when isBillingAvailable finds a billing client major version of 2 or
 * higher and the IapLoggingLib2 feature is on; otherwise it starts the lifecycle tracker. Each
 * method checks CrashShieldHandler first and catches throwables instead of letting them propagate.
 */
package billing

import android.content.pm.PackageManager
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker as PurchaseLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseAutoLogger as PurchaseAutoLogger
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.atomic.AtomicBoolean

object BillingHelper {
    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmStatic
    fun enable() {
        // Once CrashShieldHandler marks this object as crashing, every entry point here returns early and
        // does nothing.
        if (CrashShieldHandler.isObjectCrashing(BillingHelper::class.java)) return
        try {
            enabled.set(true)
            startLogging()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, BillingHelper::class.java)
        }
    }

    @JvmStatic
    fun startLogging() {
        if (CrashShieldHandler.isObjectCrashing(BillingHelper::class.java)) return
        try {
            // Calling startLogging before enable is a no-op.
            if (!enabled.get()) return
            // Example: billing version "2.1.0" with the feature on uses the auto logger, while
            // "1.1" or a missing version falls back to the lifecycle tracker.
            if (!isBillingAvailable() || !FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                PurchaseLifecycleTracker.startIapLogging()
            } else {
                PurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext())
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, BillingHelper::class.java)
        }
    }

    fun isBillingAvailable(): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        try {
            val context = FacebookSdk.getApplicationContext()
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                ?: return false
            // The split with limit 3 keeps the major part first, so "4.0.0" gives 4. A null
            // metaData bundle or a non-numeric major such as "x" throws into the Exception catch,
            // which returns false.
            return Integer.parseInt(
                (ai.metaData.getString("com.google.android.play.billingclient.version")
                    ?: return false).split(".", limit = 3)[0]
            ) >= 2
        } catch (e: Exception) {
            // Missing metadata or an unparsable version counts as no billing library 2+
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
        return false
    }
}
