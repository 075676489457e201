/*
 * Groups four int constants; callers compile them in as literal values.
 */
package resources2;

public final class ResourceIdsG {

    public static final int firstId = 0x7f0d0251;
    public static final int secondId = 0x7f0d0252;
    public static final int thirdId = 0x7f0d0253;
    public static final int fourthId = 0x7f0d0256;
}
