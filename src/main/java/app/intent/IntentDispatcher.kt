/*
 * Sends incoming intents through an ordered list of handlers and decides when to call
 * interceptNextAd on the interstitial interceptor. dispatch runs every handler whose canHandle
 * accepts the intent, so one intent can reach several handlers. The interception methods read
 * player state from PlayerHolder and PlayerState, and flags from QuaroTiaConfig.
 */
package app.intent

import quarotia.QuaroTiaConfig
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.playback.PlayerState
import com.ixvonex.ad.ad_interface.IAdInterstitialInterceptor
import media.retry.PlayerHolder

object IntentDispatcher {

    /**
     * Order matters: dispatch walks this list front to back and does not stop at the first match.
     */
    private val handlers = listOf(
        app.intent2.DeepLinkHandler(),
        app.intent2.PlayerResumeHandler(),
        app.intent2.LinkTypeIntentHandler(),
        app.intent2.SearchHandler(),
        app.intent2.SettingsSearchBarHandler(),
        app.intent2.NotificationClickHandler(),
    )

    fun dispatch(context: Context, fragmentManager: FragmentManager, intent: Intent?) {
        intent ?: return
        handlers.forEach { handler ->
            if (handler.canHandle(intent)) {
                handler.handle(context, fragmentManager, intent)
            }
        }

    }

    fun showInterstitial() {
        if (QuaroTiaConfig.OPEN) {
            // With ONLY_IN_PLAYING set, active playback is required; otherwise any existing
            // PlayerState.player is enough, playing or not.
            if (QuaroTiaConfig.ONLY_IN_PLAYING) {
                if (PlayerHolder.isPlaying()) {
                    IAdInterstitialInterceptor.interceptor.interceptNextAd()
                }
            } else {
                if (PlayerState.player != null) {
                    IAdInterstitialInterceptor.interceptor.interceptNextAd()
                }
            }
        }
    }


    fun interceptIfHandled(intent: Intent?) {
        // An existing player triggers interception even when the intent is null.
        if (PlayerState.player != null) {
            IAdInterstitialInterceptor.interceptor.interceptNextAd()
            return
        }
        intent ?: return
        if (handlers.any { it.canHandle(intent) }) {
            IAdInterstitialInterceptor.interceptor.interceptNextAd()
        }
    }
}
