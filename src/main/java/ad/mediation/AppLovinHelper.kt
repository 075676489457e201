/*
 * Wraps AppLovinSdk access so callers get null or false instead of an exception when the context
 * is null or getInstance throws.
 */
package ad.mediation

import android.content.Context
import com.applovim.sdk.AppLovinSdk
import timber.log.Timber

class AppLovinHelper {

    companion object {
        private const val TAG = "AppLovinSdkWraper"

        fun getSdk(context: Context?): AppLovinSdk? {
            return if (context == null) null else
                try {
                    AppLovinSdk.getInstance(context)
                } catch (e: Exception) {
                    Timber.tag(TAG).d("max getInstance fail  ${e.message}}")
                    null
                }
        }

        fun isSdkReady(context: Context?): Boolean {
            return if (context == null) {
                false
            } else {
                // Ready only when an instance exists and reports isInitialized; a failed lookup
                // yields false.
                getSdk(context)?.isInitialized ?: false
            }
        }

    }

}
