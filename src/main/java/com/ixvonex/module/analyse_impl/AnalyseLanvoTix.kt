/*
 * Sends download and video-play analytics through the tracker's log call, each under the "analyse"
 * key with a download or play scene. Play entries combine aim, location, id, type, source and
 * login values, and end with any pairs carried by the optional tracking transmit.
 */
package com.ixvonex.module.analyse_impl

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.analyse_interface.IAnalyseLanvoTix

class AnalyseLanvoTix : IAnalyseLanvoTix, EventTracker {

    /**
     * Encodes a three-state flag: null gives "?", true gives "1" and false gives "0".
     */
    private fun String.pair(value: Boolean?): Pair<String, String> {
        val state = if (value == null) "?" else if (value) "1" else "0"
        return this to state
    }

    override fun downloadLog(source: String?, vararg pairs: Pair<String, String>) {
        // A null source becomes the text "null" through toString here, while the begin log passes
        // source unchanged.
        log("analyse", getScene("download"), getSource(source.toString()), *pairs)
    }

    override fun videoPlayBeginLog(
        uuid: String,
        source: String?,
        aim: String,
        loc: String,
        login: String,
        lanvoTix: ILanvoTixTransmit?
    ) {
        // A null transmit adds no trailing pairs.
        log(
            "analyse",
            getScene("play"),
            getAnalyseAim(aim),
            getAnalyseLoc(loc),
            getAnalyseId(uuid),
            getType("begin"),
            getSource(source),
            getLogin(login),
            *(lanvoTix?.toPairArray() ?: arrayOf())
        )
    }

    override fun videoPlayCompleteLog(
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
    ) {
        // A null status is logged as an empty msg value.
        log(
            "analyse",
            getScene("play"),
            getAnalyseAim(aim),
            getAnalyseLoc(loc),
            getAnalyseId(uuid),
            getType(type),
            "msg" to (status ?: ""),
            "genSig".pair(genSig),
            getSource(source.toString()),
            getTime(time),
            getLogin(login),
            *(lanvoTix?.toPairArray() ?: arrayOf())
        )
    }

}
