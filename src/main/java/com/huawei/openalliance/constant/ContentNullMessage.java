/*
 * Holds one message string, "contentNull", for the null-content case.
 */
package com.huawei.openalliance.constant;

public interface ContentNullMessage {
    String CONTENT_NULL = "contentNull";
}
