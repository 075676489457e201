// Stand-in for the ad SDK class AdListener: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public interface AdListener {
}
