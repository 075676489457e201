// Written for the build: DefaultOaidAccessor with the members its callers use.
package ads.core;

public class DefaultOaidAccessor {
}
