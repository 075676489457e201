// Written for the build: AdRegistry with the members its callers use.
package ads;

public class AdRegistry {
    public static Object listeners;
}
