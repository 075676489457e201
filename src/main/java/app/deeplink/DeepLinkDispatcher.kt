/*
 * Routes a deep link through handlers found by service loading. The link is URL-decoded and a
 * start event is reported. Each handler is then offered the link in load order until one returns
 * true. If none does, a fail event is reported and the optional degrade handler may take the link.
 * Both handler sources are loaded lazily on first use and then reused.
 */
package app.deeplink

import android.content.Context
import app.deeplink2.DeepLinkReporter
import app.service.checkApply
import app.service.loadService
import com.ixvonex.module.deeplink_interface.IDeepLinkHandler
import com.ixvonex.module.deeplink_interface.IDegradeHandler
import logging.Logger
import java.util.ServiceLoader

object DeepLinkDispatcher {
    private val handlerList by lazy {
        ServiceLoader.load(IDeepLinkHandler::class.java).toList().map { it.checkApply() }
    }

    /**
     * The getter gets its own JVM name, and the value may be null, which dispatch allows for with
     * a safe call.
     */
    @get:JvmName("degradeHandlerOrNull")
    private val degradeHandler by lazy {
        loadService(IDegradeHandler::class.java)
    }

    fun getDeepLinkHandlers() = handlerList

    fun getDegradeHandler() = degradeHandler

    fun dispatch(
        context: Context,
        rawDeepLink: String,
        isFromOutSide: Boolean = false,
        doDegrade: Boolean = true
    ) {
        val reallyDeepLink = rawDeepLink.toDecode()
        DeepLinkReporter.trackDeepLink("start", isFromOutSide, reallyDeepLink)
        // handlers are tried in order; only when none handles the link is it reported and may degrade
        handlerList.forEach {
            val success = it.execute(context, reallyDeepLink, isFromOutSide)
            if (success) {
                Logger.info("has handled deeplink[$reallyDeepLink]")
                // Ends dispatch, skipping the fail report and degrade.
                return
            }
        }
        DeepLinkReporter.trackDeepLink("fail", isFromOutSide, reallyDeepLink)
        if (doDegrade) {
            degradeHandler?.degrade(context, reallyDeepLink)
        }
    }
}
