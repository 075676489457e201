// Stand-in for MoreAppAdapter, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package adlist;

public class MoreAppAdapter {
}
