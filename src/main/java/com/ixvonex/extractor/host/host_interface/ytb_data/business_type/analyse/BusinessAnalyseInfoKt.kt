/*
 * Derived checks on an IBusinessAnalyseInfo, read straight from its stream lists.
 */
@file:JvmName("BusinessAnalyseInfoKt")

package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse

fun IBusinessAnalyseInfo.hasAnyStream(): Boolean =
    videoList.isNotEmpty() || audioList.isNotEmpty()

/**
 * Only the first video entry counts, or the first audio entry if videoList is empty. If both lists
 * are empty, the result is false.
 */
fun IBusinessAnalyseInfo.hasGenSig(): Boolean =
    videoList.firstOrNull()?.hasSignature
        ?: audioList.firstOrNull()?.hasSignature ?: false

fun IBusinessAnalyseInfo.hasParamN(): Boolean =
    videoList.firstOrNull()?.hasParamN()
        ?: audioList.firstOrNull()?.hasParamN() ?: false

fun IBusinessAnalyseInfo.hasVideoOnlyStream(): Boolean =
    videoList.any { it.iTag.needMerge }
