/*
 * Wraps remote data calls for the featured feed and for not-interested actions. Home loading picks
 * its source once, in requestHomeData, from the risk component's replace flag. Following pages
 * reuse that choice through shared state: either the featured feed or a music video search. Both
 * sources are converted into the same list wrapper and status code, so callers handle them in the
 * same way.
 */
package app.featured

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadAction
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.BusinessListYtbDataWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListYtbDataWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.module.not_interested_interface.INotInterestedComponent
import com.ixvonex.module.risk_interface.IRiskComponent
import com.ixvonex.module.search_interface.ISearchDataComponent

object FeaturedRepository {

   /**
    * The first page is requested by its initial token, with the next-page token left empty.
    */
   suspend fun requestGalraLiaInit(
      loadAction: LoadAction,
      initPage: String
   ): IBusinessResponse<IBusinessListYtbDataWrap> {
      return IYtbDataService.featured.requestGalraLia(
         loadAction,
         initPage,
         ""
      )
   }

   /**
    * This is the reverse of the call above: the initial token is left empty and only nextPage is
    * sent.
    */
   suspend fun requestGalraLiaNext(
      loadAction: LoadAction,
      nextPage: String
   ): IBusinessResponse<IBusinessListYtbDataWrap> {
      return IYtbDataService.featured.requestGalraLia(
         loadAction,
         "",
         nextPage
      )
   }


   /**
    * The callback gets the Boolean result from the not-interested component.
    */
   fun dislikeItem(option: IBusinessActionItem, call: (Boolean) -> Unit) {
      INotInterestedComponent.notInterested(option, call)
   }

   fun cancelDislike(option: IBusinessActionItem, call: (Boolean) -> Unit) {
      INotInterestedComponent.undoNotInterested(option, call)
   }

   /**
    * This flag is set only by requestHomeData. loadNextPage therefore follows the source chosen by
    * the last home request, and it uses the featured feed if no home request was made.
    */
   private var homeDataReplace: Boolean = false
   private const val musicQuery = "music"
   private const val featuredTag = "Search#feature"
   suspend fun requestHomeData(loadAction: LoadAction): IBusinessResponse<IBusinessListYtbDataWrap> {
      homeDataReplace = IRiskComponent.getHomeDataReplace()
      // The first page is loaded with an empty next-page token.
      return loadPage(loadAction, "")
   }

   suspend fun loadNextPage(
      loadAction: LoadAction,
      nextPage: String
   ): IBusinessResponse<IBusinessListYtbDataWrap> {
      return loadPage(loadAction, nextPage)
   }

   /**
    * Loads a page of the featured feed, or of music search results when the home data is replaced.
    */
   private suspend fun loadPage(
      loadAction: LoadAction,
      nextPage: String
   ): IBusinessResponse<IBusinessListYtbDataWrap> {
      return if (!homeDataReplace) {
         val rawResponse = IYtbDataService
            .featured
            .requestFeatured(
               loadAction,
               nextPage
            )
         val featuredHome = rawResponse.realData
         val items = featuredHome?.itemList
         // If there is no next page or no data, the result is an empty string rather than null.
         val next = featuredHome?.nextPage.orEmpty()

         val listYtbDataWrap = BusinessListYtbDataWrap(items, "featured", next)
         BusinessResponse(rawResponse.statusCode, listYtbDataWrap)
      } else {
         val response = ISearchDataComponent.searchVideo(musicQuery, nextPage)

         val rawData = response.realData
         // Only video and mix items are kept. If the response has no results, items stays null.
         val items = rawData?.results?.filter {
            // filter result
            it is BusinessVideoItem || it is BusinessMixesItem
         }?.toMutableList()

         val page = rawData?.nextPage.orEmpty()

         // The tag marks the page as search-sourced, unlike the "featured" tag above, while
         // keeping the search response's status code.
         val listYtbDataWrap = BusinessListYtbDataWrap(items, featuredTag, page)
         BusinessResponse(response.statusCode, listYtbDataWrap)
      }
   }
}
