/*
 * Groups two int constants, inlined wherever they are referenced.
 */
package resources2;

public final class ResourceIdsC {

    public static final int firstId = 0x7f040231;
    public static final int secondId = 0x7f040518;
}
