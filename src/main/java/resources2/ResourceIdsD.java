/*
 * Holds a single int constant, inlined wherever it is referenced.
 */
package resources2;

public final class ResourceIdsD {

    public static final int firstId = 0x7f06007d;
}
