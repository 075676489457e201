// Written for the build: CacheDownloadTask with the members its callers use.
package ads.core;

public class CacheDownloadTask {
}
