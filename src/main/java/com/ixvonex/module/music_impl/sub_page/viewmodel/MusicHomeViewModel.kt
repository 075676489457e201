/*
 * Builds the music home page as a list of sections for a pager, and reloads it whenever the login
 * flow emits. A first load runs three requests at once: an operation playlist section, a capped
 * album section and the featured home shelves. It merges whatever arrives and records timing and
 * counts through a page timer. Later pages fetch only more home shelves, using the next-page URL
 * that each shelf load stores on the pager.
 */
package com.ixvonex.module.music_impl.sub_page.viewmodel

import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.account_interface.IAccountSurrogate
import app.library.adapter.MixedSection
import app.library.adapter.PlaylistRowGroup
import app.library.adapter.PlaylistSection
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import playlist.options.PlaylistItemViewModel
import tracking.PageTimer
import music.operation.OperationFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MusicHomeViewModel : PageViewModel(), PlaylistItemViewModel {

    /**
     * Set when the login flow emits and cleared by takeRefreshFlag, so only the next album request
     * sees it.
     */
    private var refreshPending = false
    val pageData = PagerImpl(viewModelScope, ::request, ::requestMore)
    val lanvoTixTransmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("music_all")
    override val events = MutableLiveData<PlaylistItemViewModel.ItemEvent>()

    private fun takeRefreshFlag(): Boolean {
        // Returns the current flag and resets it in one step, so a single login triggers at most
        // one album request with false.
        return refreshPending.also { refreshPending = false }
    }

    override fun onCreate() {
        IAccountSurrogate.getLoginFlow().onEach {
            // The flag must be set before refresh, because the album request started by this
            // refresh reads it.
            refreshPending = true
            pageData.refresh(true)
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    suspend fun loadHomeSections(url: String): Pair<PageDataResponse<ListItem>, Int> {
        val response = IYtbDataService.musicFeatured.getMusicFeatured(url)
        val music = response.realData
        // The next-page URL is stored even on failure; with no next page it becomes empty.
        pageData.url = music?.nextPage ?: ""
        if (music == null) {
            return PageDataResponse<ListItem>(
                response.statusCode,
                null,
            ) to -1
        }
        val groups = mutableListOf<ListItem>()
        var itemCount = 0
        music.shelfList.forEach {
            // Items from every shelf are counted, including shelves whose style matches neither
            // branch below and are dropped.
            itemCount += it.itemList.size
            when (it.style) {
                "row" -> groups.add(
                    MixedSection(
                        it.title,
                        it.itemList,
                        lanvoTixTransmit.cloneAll(),
                        this,
                    )
                )
                "list" -> groups.add(
                    PlaylistRowGroup(
                        it.title,
                        it.itemList,
                        lanvoTixTransmit.cloneAll(),
                    )
                )
            }
        }
        return PageDataResponse<ListItem>(
            response.statusCode,
            groups,
        ) to itemCount
    }


    suspend fun request(isFirst: Boolean): PageDataResponse<ListItem> {
        val timer = PageTimer(lanvoTixTransmit, "first", if (isFirst) "loading" else "refresh")
        timer.reportStart()

        // A count stays -1 when its section never builds.
        var operationGroupCount = -1
        var exploreGroupCount = -1
        var homeGroupCount = -1
        // Placeholder status until the requests report their own
        var exploreCode = 4040404
        var homeCode = 4040404

        // The three blocks run at once on Dispatchers.Default, and the counts and codes they write
        // are read only after all three awaits.
        val operationAsync = viewModelScope.async(context = Dispatchers.Default) {
            val operationConfig = OperationFunction()
            val title = operationConfig.title
            if (operationConfig.switch && !title.isNullOrEmpty() && operationConfig.items.isNotEmpty()) {
                operationGroupCount = operationConfig.items.size
                PlaylistSection(
                    title,
                    operationConfig.items.toList(),
                    lanvoTixTransmit.cloneAll()
                )
            } else {
                null
            }
        }
        val exploreAsync = viewModelScope.async(context = Dispatchers.Default) {
            val response = IYtbDataService.musicAlbums
                .requestMusicAlbums(!takeRefreshFlag())
            val albums = response.realData
            exploreCode = response.statusCode
            if (albums == null) {
                null
            } else {
                // Show at most six albums
                val list = albums.itemList.let { if (it.size > 6) it.subList(0, 6) else it }
                exploreGroupCount = list.size
                MixedSection(
                    albums.title,
                    list,
                    lanvoTixTransmit.cloneAll(),
                    this@MusicHomeViewModel,
                )
            }
        }
        val homeAsync = viewModelScope.async(context = Dispatchers.Default) {
            // An empty URL loads the first page of shelves.
            val (response, count) = loadHomeSections("")
            homeGroupCount = count
            homeCode = response.code
            response.data
        }
        val operation = operationAsync.await()
        val explore = exploreAsync.await()
        val homeGroups = homeAsync.await()

        // The load counts as failed only when all three sections are missing; any single section
        // is enough to show the page.
        if (operation == null && explore == null && homeGroups == null) {
            timer.reportFail()
            // A successful albums status wins, otherwise the home feed's status is reported
            val errorCode = exploreCode.takeIf { it == 200 } ?: homeCode
            return PageDataResponse(errorCode, null)
        }
        val listItems = mutableListOf<ListItem>()
        operation?.let { listItems.add(it) }
        explore?.let { listItems.add(it) }
        homeGroups?.let { listItems.addAll(it) }

        timer.reportShowCounts(listItems.size, operationGroupCount, exploreGroupCount, homeGroupCount)
        // The same status rule applies on success, so the status can be an error even when some
        // sections loaded.
        val errorCode = exploreCode.takeIf { it == 200 } ?: homeCode
        return PageDataResponse(errorCode, listItems)
    }

    suspend fun requestMore(): PageDataResponse<ListItem> {
        val timer = PageTimer(lanvoTixTransmit, "more")
        timer.reportStart()
        // Uses the URL that the previous shelf load saved on the pager.
        val (response, count) = loadHomeSections(pageData.url)
        val groups = response.data
        if (groups == null) {
            timer.reportFail()
            // The failed response is returned unchanged, so its status code reaches the pager.
            return response
        }
        // Operation and album counts are -1 because later pages contain only home shelves.
        timer.reportShowCounts(groups.size, -1, -1, count)
        return response
    }
}
