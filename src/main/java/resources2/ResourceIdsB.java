/*
 * Groups two int constants, inlined wherever they are referenced.
 */
package resources2;

public final class ResourceIdsB {

    public static final int firstId = 0x7f020000;
    public static final int secondId = 0x7f020001;
}
