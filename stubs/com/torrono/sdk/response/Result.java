// Stand-in for the torrono SDK class Result: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class Result<T> {
    public int status;
    public String msg;
    public T data;
}
