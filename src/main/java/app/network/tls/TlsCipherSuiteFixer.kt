/*
 * Rewrites an OkHttp ConnectionSpec's cipher-suite list, swapping up to three specific suites in
 * place for replacements looked up by Java name. It also supplies the default spec list and an
 * OkHttpClient.Builder. defaultConnectionSpecs runs fixCipherSuites on MODERN_TLS, while
 * createBuilder defers to the replaceable builderFactory.
 */
package app.network.tls

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import com.ixvonex.network_interface.config.INetworkConfig

object TlsCipherSuiteFixer {
    @JvmStatic
    fun fixCipherSuites(connectionSpec: ConnectionSpec): ConnectionSpec {
        // A spec without an explicit cipher-suite list is returned unchanged.
        val suites = connectionSpec.cipherSuites ?: return connectionSpec
        var tlsAes128CcmIndex = -1
        for (i in suites.indices) {
            if (suites[i].javaName == CipherSuite.TLS_AES_128_CCM_SHA256.javaName) {
                tlsAes128CcmIndex = i
                break
            }
        }
        var rsaWithAes128GcmIndex = -1
        // The CCM search always runs, but the two RSA searches run only when this network flag is
        // on; otherwise their indices stay -1.
        val canTls = INetworkConfig.isTlsCipherSuiteChangeEnabled
        if (canTls) {
            for (i in suites.indices) {
                if (suites[i].javaName == CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256.javaName) {
                    rsaWithAes128GcmIndex = i
                    break
                }
            }
        }
        var rsaWithAes128CbcIndex = -1
        if (canTls) {
            for (i in suites.indices) {
                if (suites[i].javaName == CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256.javaName) {
                    rsaWithAes128CbcIndex = i
                    break
                }
            }
        }
        // When nothing matched, the original spec object is returned and no new one is built.
        if (tlsAes128CcmIndex < 0 && rsaWithAes128GcmIndex < 0 && rsaWithAes128CbcIndex < 0) {
            return connectionSpec
        }
        // Each replacement keeps its original position, so list size and order are preserved; for
        // example, [A, CCM, B] becomes [A, CCM_8, B].
        val fixedSuites = suites.toMutableList()
        if (tlsAes128CcmIndex >= 0) {
            fixedSuites[tlsAes128CcmIndex] = CipherSuite.forJavaName("TLS_AES_128_CCM_8_SHA256")
        }
        if (rsaWithAes128GcmIndex >= 0) {
            fixedSuites[rsaWithAes128GcmIndex] = CipherSuite.forJavaName("TLS_RSA_WITH_AES_128_CBC_SHA")
        }
        if (rsaWithAes128CbcIndex >= 0) {
            fixedSuites[rsaWithAes128CbcIndex] = CipherSuite.forJavaName("TLS_RSA_WITH_AES_128_CBC_SHA")
        }
        // Builder(connectionSpec) copies the spec's other settings, so only the cipher suites
        // differ.
        val fixedSpec = ConnectionSpec.Builder(connectionSpec).cipherSuites(*fixedSuites.toTypedArray()).build()
        return fixedSpec
    }

    @JvmStatic
    fun defaultConnectionSpecs(): List<ConnectionSpec> {
        // Only the first spec is rewritten; CLEARTEXT is passed through as is.
        return listOf(fixCipherSuites(ConnectionSpec.MODERN_TLS), ConnectionSpec.CLEARTEXT)
    }

    /**
     * This field is mutable, and replacing the lambda changes what every later createBuilder call
     * returns. The default lambda yields a new builder on each call.
     */
    @JvmField
    var builderFactory: () -> OkHttpClient.Builder = { OkHttpClient.Builder() }

    @JvmStatic
    fun createBuilder(): OkHttpClient.Builder {
        return builderFactory.invoke()
    }
}
