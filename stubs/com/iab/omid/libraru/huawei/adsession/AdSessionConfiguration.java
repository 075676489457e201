// Stand-in for the iab SDK class AdSessionConfiguration: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.huawei.adsession;

public class AdSessionConfiguration {
}
