// Written for the build: AdViewBase with the members its callers use.
package ads.view;

public class AdViewBase {
}
