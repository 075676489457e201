// Stand-in for the Huawei HMS DNS backup SDK's lookup result, with only the members the bundled SDK copies call.
package com.huawei.hms.dnsbackup;

import java.util.List;

public class DNSResult {
    private List<Address> addressList;

    public List<Address> getAddressList() { return addressList; }
}
