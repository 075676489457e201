// Stand-in for the Huawei HMS DNS backup SDK: its lookup, with only the members the bundled SDK copies call.
// There is no backup resolver here: every lookup answers null.
package com.huawei.hms.dnsbackup;

public class DNSBackup {
    public static class DNSBackupApi {
        public static DNSResult syncLookupDNS(String host) { return null; }
    }
}
