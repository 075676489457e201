package library.playlist

import com.google.gson.JsonParser
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import library.Boot
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playlist.options.PlaylistOptions
import playlist.options.PlaylistOptions.addShareOption
import playlist.options.PlaylistOptions.filterDefaultOptions

@RunWith(RobolectricTestRunner::class)
class PlaylistOptionsTest {

    private fun playlist(url: String, vararg options: BusinessActionItem) = BusinessPlaylistItem(
        "UCmusic", "", "", "Music", "", "12",
        "PLmix", url, "", "Mix", "", "playlist", options.toList()
    )

    /**
     * The options dialog of a music playlist offers its default, known actions and then Share: a
     * playlist not yet liked offers "Add to library" (the like handler flips the defaults after a
     * like, so "Remove from library" comes instead).
     */
    @Test fun musicPlaylistOffersLikeSaveAndShare() {
        Boot.start()
        val item = playlist(
            "https://www.youtube.com/playlist?list=PLmix",
            BusinessActionItem("LIBRARY_ADD", "{\"like\":\"PLmix\"}", true),
            BusinessActionItem("LIBRARY_REMOVE", "{\"unlike\":\"PLmix\"}", false),
            BusinessActionItem("ADD_TO_PLAYLIST", "{\"playlistId\":\"PLmix\"}", true),
            BusinessActionItem("DOWNLOAD", "{}", true)
        )
        val options = item.addShareOption().filterDefaultOptions()
        assertEquals(listOf("LIBRARY_ADD", "ADD_TO_PLAYLIST", "SHARE"), options.map { it.type })
        assertArrayEquals(arrayOf("Add to library", "Save to playlist", "Share"), PlaylistOptions.toLabels(options))
        val share = JsonParser.parseString(options.last().params).asJsonObject
        assertEquals("https://www.youtube.com/playlist?list=PLmix", share["url"].asString)
        assertEquals("Mix", share["title"].asString)
        // The item's own list is left as it was.
        assertEquals(4, item.optionList.size)
    }

    /** Without a link there is nothing to share. */
    @Test fun noShareWithoutUrl() {
        Boot.start()
        val item = playlist("", BusinessActionItem("LIBRARY_REMOVE", "{}", true))
        assertEquals(listOf("LIBRARY_REMOVE"), item.addShareOption().filterDefaultOptions().map { it.type })
    }
}
