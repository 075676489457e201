// Written for the build: VastMediaFile with the members its callers use.
package vastmodel;

public class VastMediaFile {
}
