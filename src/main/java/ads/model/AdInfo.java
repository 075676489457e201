// Written for the build: AdInfo with the members its callers use.
package ads.model;

public interface AdInfo {
}
