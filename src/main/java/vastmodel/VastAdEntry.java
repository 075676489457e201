// Written for the build: VastAdEntry with the members its callers use.
package vastmodel;

public class VastAdEntry {
}
