// Stand-in for the ad SDK class UrlHelper: a plain placeholder with only the members the bundled SDK copies call.
package urlutil;

public class UrlHelper {
}
