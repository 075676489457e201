// Stand-in for the ad SDK class ActivityCallback: a plain placeholder with only the members the bundled SDK copies call.
package callbacks;

public interface ActivityCallback {
}
