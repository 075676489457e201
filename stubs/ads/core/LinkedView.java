// Stand-in for LinkedView, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public interface LinkedView extends EmptyMarker {
}
