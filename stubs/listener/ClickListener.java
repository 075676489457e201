// Stand-in for the ad SDK class ClickListener: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public interface ClickListener {
    void onClick();
}
