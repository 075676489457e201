/*
 * Declares search-dialog settings and maps a media name to a host by hashing the name into an
 * index for getHostFromList.
 */
package com.ixvonex.module.play_background_interface.search

import com.ixvonex.modularization.IKeepAutoService

interface ISearchDialogInfo: IKeepAutoService {

    fun searchDuration(): Int

    fun resultsDisplayDuration(): Int

    fun backgrouResourceTitleFormat(mediaTitle: String): String?

    fun backgrouResourceTitleRestore(mediaTitle: String): String?

    fun getHostFromList(index: Int): String

    /**
     * getHostFromList receives the raw non-negative hash, which can be anywhere from 0 to
     * Int.MAX_VALUE, not an index already bounded by the host list size.
     */
    fun getHostByName(mediaName: String): String {
        return getHostFromList(getCodeByMediaName(mediaName))
    }

    fun backgrouResourceHostList(): List<String>

    // 非负哈希值
    fun getCodeByMediaName(mediaName: String): Int {
        // Masking with MAX_VALUE clears the sign bit. For example, a hashCode of -1 becomes
        // 2147483647 and Int.MIN_VALUE becomes 0.
        return mediaName.hashCode() and Integer.MAX_VALUE
    }
}
