/*
 * Declares analytics logging for video play begin, play complete and download events. The default
 * helpers build fixed key/value pairs that callers pass to downloadLog's vararg. The shared
 * implementation is reached through the companion's service.
 */
package com.ixvonex.module.analyse_interface

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

interface IAnalyseLanvoTix : IKeepAutoService {
    /**
     * Each of these helpers only pairs a fixed key with the given value and logs nothing itself.
     */
    fun getAnalyseAim(analyseAim: String): Pair<String, String> = Pair("nlyAim", analyseAim)
    fun getAnalyseId(analyseId: String): Pair<String, String> = Pair("nlyId", analyseId)
    fun getAnalyseLoc(loc: String): Pair<String, String> = Pair("nlyLoc", loc)
    fun getFrom(from: String): Pair<String, String> = Pair("from", from)
    fun getLogin(login: String): Pair<String, String> = Pair("login", login)
    fun getPlayId(playId: String): Pair<String, String> = Pair("playId", playId)
    fun getRefer(refer: String): Pair<String, String> = Pair("refer", refer)
    fun getScene(scene: String): Pair<String, String> = Pair("scene", scene)
    /**
     * String templating turns a null source into the text "null", so the pair's value is never
     * null.
     */
    fun getSource(source: String?): Pair<String, String> = Pair("source", "$source")
    /**
     * The time is written as its decimal digits, so 1500L becomes "1500".
     */
    fun getTime(time: Long): Pair<String, String> = Pair("time", "$time")
    fun getType(type: String): Pair<String, String> = Pair("type", type)

    fun videoPlayBeginLog(
        uuid: String,
        source: String?,
        aim: String,
        loc: String,
        login: String,
        lanvoTix: ILanvoTixTransmit?
    )

    fun videoPlayCompleteLog(
        uuid: String,
        source: String?,
        aim: String,
        loc: String,
        type: String,
        status: String?,
        genSig: Boolean?,
        time: Long,
        login: String,
        lanvoTix: ILanvoTixTransmit?
    )

    fun downloadLog(
        source: String?,
        vararg pairs: Pair<String, String>
    )

    companion object {
        // Loaded when the companion first initialises and shared by every caller.
        val service: IAnalyseLanvoTix = app.service.loadService(IAnalyseLanvoTix::class.java)
    }
}
