/*
 * Gson-mapped operation entry whose type string is turned into a ContentType the first time it is
 * read.
 */
package music.operation

import com.google.gson.annotations.SerializedName
import app.music.ContentType

data class OperationItem(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("type")
    val type: String = "video"
) {
    val operationType: ContentType?
        get() = typeLazy.value

    /**
     * Finds the ContentType whose type equals this string; if no entry uses that string, the
     * result is null.
     */
    private val typeLazy = lazy {
        ContentType.values().find {
            it.type == type
        }
    }
}
