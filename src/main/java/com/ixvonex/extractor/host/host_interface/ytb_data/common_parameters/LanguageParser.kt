/*
 * Loads the language asset on an IO coroutine and keeps the first entry of each row as
 * languageList. Until this finishes the list is empty, and YtbCommonParameters then passes
 * languages through unmatched.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LanguageParser : IAssetsParser {

    @Volatile
    var languageList: List<String> = emptyList()

    override val fileName: String
        get() = "language.json"

    fun init() {
        GlobalScope.launch(Dispatchers.IO) {
            parse().map {
                it[0]
            }.also { list ->
                languageList = list
            }
        }
    }

}
