/*
 * Forwards string encryption and decryption to the cipher that a subclass supplies through the
 * abstract property.
 */
package app.crypto

import app.crypto2.StringCipher

abstract class CryptoDelegate : StringCipher {
    override fun encrypt(data: String): String {
        return cipher.encrypt(data)
    }

    override fun decrypt(data: String): String {
        return cipher.decrypt(data)
    }

    abstract val cipher: StringCipher
}
