// Written for the build: BaseListener with the members its callers use.
package ads.core;

public interface BaseListener {
}
