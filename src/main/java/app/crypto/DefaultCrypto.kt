/*
 * A singleton cipher whose AesCipher is built lazily, once, on the first encrypt or decrypt call.
 */
package app.crypto

import app.crypto2.StringCipher
import crypto.aes.AesCipher

object DefaultCrypto : CryptoDelegate() {
    override val cipher: StringCipher by lazy { AesCipher() }
}
