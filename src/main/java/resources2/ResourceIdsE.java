/*
 * Groups two int constants, inlined wherever they are referenced.
 */
package resources2;

public final class ResourceIdsE {

    public static final int firstId = 0x7f080221;
    public static final int secondId = 0x7f0803eb;
}
