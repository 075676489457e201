// Stand-in for the torrono SDK class InitResponse: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class InitResponse {
    public com.torrono.sdk.response.BaseBean base;
    public java.lang.String lastupdatetime;
}
