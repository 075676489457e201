/*
 * Builds the featured top-tab list: either one default tab, or one tab per usable entry from the
 * featured data service. It falls back to the default tab when the service gives nothing usable.
 * Every tab uses FeaturedFragment and carries the caller's first flag.
 */
package galralia

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.Refresh
import app.featured.FeaturedFragment
import featuredres.FeaturedStrings
import app.text.getStringOrDefault

class GalraLiaLoader {

    suspend fun loadTabs(
        homeDataReplace: Boolean,
        first: Boolean
    ): List<FeaturedContainerTabEntity> =
        ArrayList<FeaturedContainerTabEntity>()
            .apply {
                // With homeDataReplace true the service is not called at all.
                if (homeDataReplace) {
                    add(
                        FeaturedContainerTabEntity(
                            FeaturedFragment::class.java,
                            FeaturedStrings.defaultTabTitle.getStringOrDefault(),
                            "",
                            first
                        )
                    )
                } else {
                    // If requestGalraLiaList returns null or every entry is filtered out,
                    // takeUnless yields null and the single default tab is added instead, so the
                    // result is never empty.
                    addAll(
                        IYtbDataService.featured
                            .requestGalraLiaList(
                                loadAction = Refresh("featured")
                            )?.filter {
                                // Entries with an empty title or empty params are dropped.
                                it.title.isNotEmpty() && it.params.isNotEmpty()
                            }?.map {
                                FeaturedContainerTabEntity(
                                    FeaturedFragment::class.java,
                                    it.title,
                                    if (it.isSelected) {
                                        ""
                                    } else {
                                        // A selected entry gets empty params, like the default
                                        // tab; others keep their own params.
                                        it.params
                                    },
                                    first
                                )
                            }.takeUnless { it.isNullOrEmpty() } ?: listOf(
                                FeaturedContainerTabEntity(
                                    FeaturedFragment::class.java,
                                    FeaturedStrings.defaultTabTitle.getStringOrDefault(),
                                    "",
                                    first
                                )
                            )
                    )
                }
            }

}
