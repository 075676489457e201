package com.ixvonex.extractor.base.http;

import java.util.Map;

/**
 * An HTTP reply as the host hands it to the plug-in: status code (10000-10003 are local failures),
 * success flag, body text and headers.
 */
public class HotFixResponse {
    private int code;
    private boolean successful;
    private String response;
    private Map<String, String> header;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public boolean isSuccessful() { return successful; }

    public boolean getSuccessful() { return successful; }

    public void setSuccessful(boolean successful) { this.successful = successful; }

    public String getResponse() { return response; }

    public void setResponse(String response) { this.response = response; }

    public Map<String, String> getHeader() { return header; }

    public void setHeader(Map<String, String> header) { this.header = header; }
}
