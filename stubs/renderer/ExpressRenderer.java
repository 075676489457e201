// Stand-in for the ad SDK class ExpressRenderer: a plain placeholder with only the members the bundled SDK copies call.
package renderer;

public class ExpressRenderer {
}
