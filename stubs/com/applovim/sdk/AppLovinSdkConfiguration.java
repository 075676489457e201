// Stand-in for the AppLovin MAX SDK (AppLovinSdkConfiguration): empty.
package com.applovim.sdk;

public class AppLovinSdkConfiguration {
}
