// Stand-in for LinkedLandVideo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder (the linked landing page's video presenter) with only the members the copy calls.
package ads.core;

public class LinkedLandVideo extends VideoPresenter {
}
