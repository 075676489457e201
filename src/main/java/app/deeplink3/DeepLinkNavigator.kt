/*
 * Turns deep-link strings into navigation. Channel, playlist and search links become states
 * emitted on TabRegistry.currentTab, an invite link becomes a DeepLinkState, and a video link
 * opens the detail screen directly. The channel, playlist and video handlers parse the link and
 * resolve URLs inside a GlobalScope coroutine and return its Job. Invite and search run
 * synchronously on the calling thread.
 */
package app.deeplink3

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.common.NavigationHelper
import app.deeplink.getSpecificStringParam
import app.ext.getAppCompatActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import home.tabs.ChannelState
import home.tabs.DeepLinkState
import home.tabs.PlaylistState
import home.tabs.SearchState
import home.tabs.TabRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Activity.naviToChannel(
    originDeepLink: String
) = GlobalScope.launch(Dispatchers.Main) {
    // The coroutine starts on Main, but all of its work, including the tryEmit, runs on Default.
    withContext(Dispatchers.Default) {
        // A missing id or title ends the block without emitting anything, so the link is silently
        // ignored.
        val channelId = originDeepLink.getSpecificStringParam("id")
            ?: return@withContext
        val channelName = originDeepLink.getSpecificStringParam("title")
            ?: return@withContext
        // The data service turns the id into a full channel URL, and the state carries both the id
        // and the URL.
        val channelUrl = IYtbDataService.support.getChannelUrlById(channelId)
        // The Boolean returned by tryEmit is not checked.
        TabRegistry.currentTab.tryEmit(
            ChannelState(
                transmit = ILanvoTixTransmitManager.createTransmit("deeplink"),
                channelId = channelId,
                channelUrl = channelUrl,
                name = channelName
            )
        )
    }
}


fun Activity.naviToInvite(
    originDeepLink: String,
    pathFlag: String
) {

    // Only a FragmentActivity handles invites; any other Activity does nothing.
    if (this is FragmentActivity) {
        // With the /iv/ flag the code is the final path segment: a path of /iv/ABC gives the
        // segments [iv, ABC] and the code ABC. last() throws NoSuchElementException when the URI
        // has no path segments.
        val code = if (pathFlag == "/iv/") {
            val uri = Uri.parse(originDeepLink)
            uri.pathSegments.last()
        } else {
            // Otherwise the code comes from the code parameter, falling back to an empty string,
            // so a DeepLinkState is still emitted.
            originDeepLink.getSpecificStringParam("code") ?: ""
        }

        TabRegistry.currentTab.tryEmit(
            DeepLinkState(
                inviteCode = code
            )
        )
    }

}

fun Activity.naviToPlaylistDetail(
    originDeepLink: String
) = GlobalScope.launch(Dispatchers.Main) {
    withContext(Dispatchers.Default) {
        val id = originDeepLink.getSpecificStringParam("id")
            ?: return@withContext
        val title = originDeepLink.getSpecificStringParam("title")
            ?: return@withContext

        // Only the resolved URL and the title reach PlaylistState; the raw id is not passed on.
        val playlistUrl = IYtbDataService.support.getPlaylistUrlById(id)
        TabRegistry.currentTab.tryEmit(
            PlaylistState(
                transmit = ILanvoTixTransmitManager.createTransmit("deeplink"),
                playlistUrl = playlistUrl,
                playlistName = title,
            )
        )
    }
}

fun Activity.naviToSearch(
    originDeepLink: String
) {
    // Unlike the other handlers, a missing content parameter does not abort. searchKey stays null
    // and the state is still emitted.
    val searchKey = originDeepLink.getSpecificStringParam("content")
    // fragmentManager is null whenever getAppCompatActivity returns null.
    TabRegistry.currentTab.tryEmit(
        SearchState(
            transmit = ILanvoTixTransmitManager.createTransmit("deeplink"),
            searchKey = searchKey,
            fragmentManager = getAppCompatActivity()?.supportFragmentManager
        )
    )
}

fun Activity.naviToVideoDetail(
    originDeepLink: String
) = GlobalScope.launch(Dispatchers.Main) {
    withContext(Dispatchers.Default) {
        val id = originDeepLink.getSpecificStringParam("id")
            ?: return@withContext
        val title = originDeepLink.getSpecificStringParam("title")
            ?: return@withContext

        val videoUrl = IYtbDataService.support.getVideoUrlById(id)

        // This block runs on Default, so the fragment work is posted back to the main thread,
        // where FragmentManager operations must happen.
        this@naviToVideoDetail.runOnUiThread {
            val fragmentManager = this@naviToVideoDetail.getAppCompatActivity()?.supportFragmentManager
            // Without a fragment manager the video is not opened and nothing is logged.
            if (fragmentManager != null) {
                NavigationHelper.openVideoDetail(
                    fragmentManager,
                    0,
                    videoUrl,
                    title,
                    "",
                    ILanvoTixTransmitManager.createTransmit("deeplink")
                )
            }
        }

    }
}
