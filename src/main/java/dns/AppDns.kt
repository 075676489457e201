package dns

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress

/**
 * The system resolver, with IPv4 addresses tried before IPv6 ones.
 */
object AppDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        Dns.SYSTEM.lookup(hostname).sortedBy { it !is Inet4Address }
}
