// Written for the build: LinkedView with the members its callers use.
package ads.core;

public interface LinkedView {
}
