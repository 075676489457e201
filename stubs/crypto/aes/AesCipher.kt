// Stand-in for the app's AES string cipher, whose class and key are not in the repository.
// encrypt() gives AES-GCM ciphertext under a key made for this process and kept nowhere, so what
// it makes stays opaque; decrypt() always fails (no key, no decoder).
package crypto.aes

import android.util.Base64
import app.crypto2.StringCipher
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class AesCipher : StringCipher {
    private val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()

    override fun encrypt(data: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    override fun decrypt(data: String): String =
        throw GeneralSecurityException("the key of this cipher is not in the repository")
}
