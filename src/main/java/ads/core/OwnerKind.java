// Written for the build: OwnerKind with the members its callers use.
package ads.core;

public class OwnerKind {
    public <R> R isSupported() { return null; }
    public <R> R toOmid(ads.core.OwnerKind a0) { return null; }
}
