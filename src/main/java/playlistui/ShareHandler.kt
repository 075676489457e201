/*
 * Reads title and url from a JSON string and shares them as a link with the given transmit object;
 * optString turns a missing key into an empty string.
 */
package playlistui

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.share_interface.IShareManager
import org.json.JSONObject

class ShareHandler(private val lanvoTix: ILanvoTixTransmit) {
    
    fun shareFromParams(params: String) {
        val jsonObject = JSONObject(params)
        val title = jsonObject.optString("title")
        val url = jsonObject.optString("url")
        IShareManager.shareLink(title, url, lanvoTix)
    }
}
