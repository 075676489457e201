/*
 * Encrypts the receiver string with the shared encode manager's crypto encoder.
 */
package app.crypto2

import com.ixvonex.encode_interface.IEncodeManager

fun String.cryptoEncrypt(): String = IEncodeManager.get().cryptoEncode.encrypt(this)
