// Written for the build: ImpressionKind with the members its callers use.
package ads.core;

public class ImpressionKind {
    public <R> R isSupported() { return null; }
    public <R> R toOmid(ads.core.ImpressionKind a0) { return null; }
}
