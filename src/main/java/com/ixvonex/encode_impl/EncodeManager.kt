/*
 * Supplies DefaultCrypto as the StringCipher for IEncodeManager, resolved on first access.
 */
package com.ixvonex.encode_impl

import app.crypto2.StringCipher
import com.ixvonex.encode_interface.IEncodeManager
import app.crypto.DefaultCrypto

class EncodeManager : IEncodeManager {

    override val cryptoEncode: StringCipher by lazy {
        DefaultCrypto
    }

}
