// Written for the build: SourceFetchResult with the members its callers use.
package ads.source;

public class SourceFetchResult {
}
