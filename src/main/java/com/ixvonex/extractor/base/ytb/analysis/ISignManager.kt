package com.ixvonex.extractor.base.ytb.analysis

import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase

/**
 * The plug-in's signature manager: the host tells it which decoded signature worked.
 */
interface ISignManager : IHotFixBase {
    fun markIsValid(signSts: String, signFunCode: String)
}
