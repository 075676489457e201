// Written for the build: RewardedRegistry with the members its callers use.
package ads;

public class RewardedRegistry {
    public static Object listeners;
}
