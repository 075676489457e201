// Written for the build: RemoteCallClient with the members its callers use.
package ads.core;

public class RemoteCallClient {
    public static boolean getInstance(android.content.Context a0) { return false; }
}
