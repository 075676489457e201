// Stand-in for the AppLovin MAX SDK (MaxError). Only the members the app calls.
package com.applovim.mediation;

public interface MaxError {
    int getCode();
    String getMessage();
}
