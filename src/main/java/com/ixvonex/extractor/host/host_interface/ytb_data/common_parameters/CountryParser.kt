/*
 * Loads the country asset on an IO coroutine and keeps the second entry of each row as
 * countryList. The list stays empty until that coroutine finishes, so readers must handle the
 * empty case.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CountryParser : IAssetsParser {

    @Volatile
    var countryList: List<String> = emptyList()

    override val fileName: String
        get() = "country.json"


    fun init() {
        GlobalScope.launch(Dispatchers.IO) {
            parse().map {
                // Each row must hold at least two entries for this index to exist.
                it[1]
            }.also { list ->
                countryList = list
            }
        }
    }
}
