// Written for the build: DownloadApi with the members its callers use.
package app.adutil;

public class DownloadApi {
    public static <R> R isDownloadLink(java.lang.String a0) { return null; }
}
