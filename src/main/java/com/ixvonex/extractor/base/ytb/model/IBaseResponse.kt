package com.ixvonex.extractor.base.ytb.model

interface IBaseResponse<out T> {
    val code: Int
    val isSuccessful: Boolean
    val msg: String
    val data: T?
}
