// Written for the build: SourceResult with the members its callers use.
package ads.fetch;

public class SourceResult {
    public boolean getFilePath() { return false; }
}
