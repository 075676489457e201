// Stand-in for the flat-ads SDK's UrlHelper (not in the repo): the file name a download is saved under.
package urlutil;

public class UrlHelper {
    public static String toFileName(String url) {
        String path = url == null ? "" : android.net.Uri.parse(url).getLastPathSegment();
        return path == null || path.isEmpty() ? String.valueOf(url == null ? 0 : url.hashCode()) : path;
    }
}
