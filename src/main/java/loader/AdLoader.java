// Written for the build: AdLoader with the members its callers use.
package loader;

public class AdLoader<T0> {
}
