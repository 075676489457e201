package com.ixvonex.network_interface

/**
 * The backend's reply shape: status (1 = success), msg and data.
 */
interface IModel<T> {
    val status: Int
    val msg: String?
    val data: T?
}
