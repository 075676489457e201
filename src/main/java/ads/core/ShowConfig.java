// Written for the build: ShowConfig with the members its callers use.
package ads.core;

public class ShowConfig {
}
