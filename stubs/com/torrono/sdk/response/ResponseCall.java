// Stand-in for the torrono SDK class ResponseCall: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class ResponseCall {
}
