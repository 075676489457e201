/*
 * Builds the list shown under the search box from the shared SearchHistoryManager cache and sends
 * taps on that list back to the parent SearchViewModel. The pager calls request, which wraps each
 * cached entry in a view item whose callbacks fill the box, run a search or open the removal
 * dialog, and then inserts ads. Any history change is made visible only by refreshing pageData
 * afterwards.
 */
package com.ixvonex.module.search_impl.search.content

import ad.insert.insertAd
import app.analytics2.LanvoTixParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.search_impl.search.SearchViewModel
import config.LocaleSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.recycler.ViewBindingAdapter
import ad.scene.Scene
import search.content.SearchHistoryManager
import search.content.SuggestionItem
import search.content.TextItem
import searchitem.SuggestionViewItem
import searchitem.TextViewItem

/**
 * ClassName : SearchContentViewModel
 * Description :  全局搜索页内容
 *
 * */
class SearchContentViewModel : PageViewModel() {

    val history = SearchHistoryManager()

    val searchViewModel by lazy {
        getParentPageViewModel(SearchViewModel::class.java)
    }


    val uuid = MutableLiveData("")

    val lanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("search_content");

    val pageData =
        PagerImpl<ListItem>(
            scope = viewModelScope,
            request = ::request,
            null
        )

    //展示移除历史记录
    lateinit var showRemoveHistoryDialogFunction: (String) -> Unit

    override fun onCreate() {
        history.loadHistoryIntoCache()
    }

    /**
     * The first flag is not read. Each call rebuilds the whole list from history.allItems, so a
     * refresh after any cache change shows the current state, and the response always carries code
     * 200.
     */
    suspend fun request(first: Boolean): PageDataResponse<ListItem> {
        val list = mutableListOf<ViewBindingAdapter<*>>()
        for (item in history.allItems) {
            list.add(
                when (item) {
                    is SuggestionItem -> {
                        // Suggestion rows get only fill and search callbacks; unlike text rows,
                        // they have no removal action.
                        SuggestionViewItem(item.text,
                            {
                                fill(it)
                            },
                            {
                                search(it)
                            })
                    }
                    is TextItem -> TextViewItem(
                        item.text,
                        {
                            fill(it)
                        },
                        {
                            search(it)
                        },
                        {
                            ask(it)
                        })
                }
            )
        }
        return PageDataResponse(
            200, list.insertAd(
                Scene.SearchContent,
                false,
                lanvoTixTransmit,
                uuid = uuid.value!!
            )
        )
    }


    //移除历史记录
    fun removeHistory(key: String) {
        history.removeFromCache(key)
        // This refresh re-runs request, which is what takes the removed entry off the visible
        // list.
        pageData.refresh(true)
        LanvoTixParams.trackSearch(LanvoTixParams.pairType("remove_history"))
    }

    private fun ask(text: String) {
        // showRemoveHistoryDialogFunction is lateinit, so it must be assigned before a text row's
        // removal callback fires, or Kotlin throws UninitializedPropertyAccessException.
        showRemoveHistoryDialogFunction.invoke(text)
    }

    private fun fill(text: String) {
        searchViewModel.updateSearchText(text)
    }

    /**
     * 提交搜索关键字.
     */
    private fun search(text: String) {
        if (text.isEmpty()) return
        searchViewModel.onSearchTextChanged(text)
    }

    fun saveHistory(searchContent: String?) {
        if (searchContent.isNullOrBlank()) return
        history.addToCache(searchContent)
    }

    /**
     * 更新搜索框内容,并尝试拉取suggestion关联词
     */
    fun updateSearch(searchContent: String) {
        // Repeating the same keyword changes nothing and starts no fetch. Old suggestions are
        // cleared before anything else so they never show beside a new keyword. With flagV0 off,
        // the keyword is still stored but the list is not refreshed here.
        if (history.keyword == searchContent) return
        history.keyword = searchContent
        history.suggestions = null
        if (!LocaleSettings.flagV0.value) {
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            // The first refresh shows the list without suggestions while fetchSuggestions runs.
            // The second refresh happens only if that fetch produced at least one word.
            pageData.refresh(true)//刷新列表
            history.fetchSuggestions()
            if (history.suggestions.isNullOrEmpty()
                    .not()
            ) {//空数组不刷新
                pageData.refresh(true)
            }
        }
    }


}
