package sign

import java.security.MessageDigest

/**
 * Signs the public request parameters: the fields are ordered by name, joined as
 * name=value&..., and the MD5 of that text is added as "sign".
 */
object PublicParamsSigner {
    fun sign(params: Map<String, String>): Map<String, String> {
        val sorted = params.toSortedMap()
        val text = sorted.entries.joinToString("&") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        sorted["sign"] = digest.joinToString("") { "%02x".format(it) }
        return sorted
    }
}
