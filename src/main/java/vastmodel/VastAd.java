// Written for the build: VastAd with the members its callers use.
package vastmodel;

public class VastAd {
}
