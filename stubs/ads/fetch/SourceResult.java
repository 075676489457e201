// Stand-in for SourceResult, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.fetch;

public class SourceResult {
    public String filePath;
    public String getFilePath() { return filePath; }
}
