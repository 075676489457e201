// Stand-in for the AppLovin MAX SDK (MaxAd). Only the members the app calls.
package com.applovim.mediation;

public interface MaxAd {
    String getAdUnitId();
    String getNetworkName();
}
