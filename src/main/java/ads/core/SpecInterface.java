// Written for the build: SpecInterface with the members its callers use.
package ads.core;

public interface SpecInterface {
}
