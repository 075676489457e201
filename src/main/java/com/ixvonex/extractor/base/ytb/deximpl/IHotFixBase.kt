package com.ixvonex.extractor.base.ytb.deximpl

/**
 * Marker of every interface the hot-fix plug-in hands out through createInterface.
 */
interface IHotFixBase
