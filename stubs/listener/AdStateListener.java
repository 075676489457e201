// Stand-in for the ad SDK class AdStateListener: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public interface AdStateListener {
}
