package app.network.tls

import ae0.h_2
import ae0.k_2
import ae0.x_2
import com.ixvonex.network_interface.config.INetworkConfig

object TlsCipherSuiteFixer {
    @JvmStatic
    fun fixCipherSuites(connectionSpec: k_2): k_2 {
        // A spec with no suite list is returned untouched.
        val suites = connectionSpec.b() ?: return connectionSpec
        var tlsAes128CcmIndex = -1
        for (i in suites.indices) {
            if (suites[i].d() == h_2.r1.d()) {
                tlsAes128CcmIndex = i
                break
            }
        }
        var rsaWithAes128GcmIndex = -1
        // The second and third lookups run only when canTls() is true; otherwise only the first
        // can match.
        val canTls = INetworkConfig.canTls()
        if (canTls) {
            for (i in suites.indices) {
                if (suites[i].d() == h_2.K.d()) {
                    rsaWithAes128GcmIndex = i
                    break
                }
            }
        }
        var rsaWithAes128CbcIndex = -1
        if (canTls) {
            for (i in suites.indices) {
                if (suites[i].d() == h_2.Q.d()) {
                    rsaWithAes128CbcIndex = i
                    break
                }
            }
        }
        // With no match the same instance is returned and no new spec is built.
        if (tlsAes128CcmIndex < 0 && rsaWithAes128GcmIndex < 0 && rsaWithAes128CbcIndex < 0) {
            return connectionSpec
        }
        // Only the first match of each lookup is replaced. Positions and all other suites keep
        // their order.
        val fixedSuites = suites.toMutableList()
        if (tlsAes128CcmIndex >= 0) {
            fixedSuites[tlsAes128CcmIndex] = h_2.a("TLS_AES_128_CCM_8_SHA256")
        }
        if (rsaWithAes128GcmIndex >= 0) {
            fixedSuites[rsaWithAes128GcmIndex] = h_2.a("TLS_RSA_WITH_AES_128_CBC_SHA")
        }
        if (rsaWithAes128CbcIndex >= 0) {
            fixedSuites[rsaWithAes128CbcIndex] = h_2.a("TLS_RSA_WITH_AES_128_CBC_SHA128")
        }
        val fixedSpec = k_2.a_2(connectionSpec).b(*fixedSuites.toTypedArray()).a()
        return fixedSpec
    }

    fun connectionSpecs(): List<k_2> {
        // Only the first spec is rewritten; k_2.j is passed through as is.
        return listOf(fixCipherSuites(k_2.h), k_2.j)
    }

    @JvmField
    var builderFactory: () -> x_2.b_2 = { x_2.b_2() }

    @JvmStatic
    fun createBuilder(): x_2.b_2 {
        return builderFactory.invoke()
    }
}
