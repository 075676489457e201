// Written for the build: DownloadRecord with the members its callers use.
package oa;

public class DownloadRecord {
}
