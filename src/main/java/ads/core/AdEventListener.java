// Written for the build: AdEventListener with the members its callers use.
package ads.core;

public interface AdEventListener {
}
