/*
 * Resolves a host name through a backup DNS lookup service and turns each returned IP string into
 * an InetAddress, keeping the service's order. A null result or an empty address list gives an
 * empty list, not null.
 */
package app.util3;

import android.text.TextUtils;

import ads.core.Logger;

import com.huawei.hms.dnsbackup.Address;
import com.huawei.hms.dnsbackup.DNSResult;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class HmsDnsResolver {

    public static List<InetAddress> resolveHosts(String host) {
        List<InetAddress> addresses = new ArrayList<>();

        DNSResult result = com.huawei.hms.dnsbackup.DNSBackup.DNSBackupApi.syncLookupDNS(host);
        if (result != null) {
            List<Address> mainList = result.getAddressList();
            if (mainList != null && !mainList.isEmpty()) {
                for (Address address : mainList) {
                    String ip = address.getAddress();
                    // Entries with empty IP strings are skipped silently.
                    if (!TextUtils.isEmpty(ip)) {
                        Logger.debug("HMSDNSUtil", "ip:%s", ip);
                        try {
                            // For a literal IP, getByName only parses the text and does no further
                            // lookup. A malformed string raises UnknownHostException.
                            InetAddress inetAddress = InetAddress.getByName(ip);
                            addresses.add(inetAddress);
                        } catch (UnknownHostException e) {
                            // The checked exception escapes undeclared, so one bad entry aborts
                            // the whole call and discards the addresses gathered so far, even
                            // though there is no throws clause.
                            throw sneakyThrow(e);
                        }
                    }
                }
            }
        }
        return addresses;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
