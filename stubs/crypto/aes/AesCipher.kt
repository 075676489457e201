// Stand-in for the app's AES string cipher, whose class and key are not in the repository.
// The protocol needs the backend to read what the app encrypts (the log batches) and the app to read
// what the backend encrypts (a reply's data string), so this one is AES-GCM under a key of the
// stand-in's own (not the product's), which the local backend shares: encrypt() gives
// base64(iv + ciphertext), decrypt() reverses it and fails on anything else.
package crypto.aes

import android.util.Base64
import app.crypto2.StringCipher
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher : StringCipher {
    private val key = SecretKeySpec("local-stand-in-k".toByteArray(), "AES")

    override fun encrypt(data: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    override fun decrypt(data: String): String {
        val bytes = try {
            Base64.decode(data, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("not this cipher's text", e)
        }
        if (bytes.size < 12 + 16) throw GeneralSecurityException("not this cipher's text")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }
}
