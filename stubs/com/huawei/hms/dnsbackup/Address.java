// Stand-in for the Huawei HMS DNS backup SDK's resolved address, with only the members the bundled SDK copies call.
package com.huawei.hms.dnsbackup;

public class Address {
    private String address;

    public String getAddress() { return address; }
}
