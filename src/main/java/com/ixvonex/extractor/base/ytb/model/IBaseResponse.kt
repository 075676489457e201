package com.ixvonex.extractor.base.ytb.model

interface IBaseResponse<T> {
    val code: Int
    val isSuccessful: Boolean
    val msg: String
    val data: T?
}
