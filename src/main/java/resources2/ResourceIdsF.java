/*
 * Groups three int constants, inlined wherever they are referenced.
 */
package resources2;

public final class ResourceIdsF {

    public static final int firstId = 0x7f0a0239;
    public static final int secondId = 0x7f0a0240;
    public static final int thirdId = 0x7f0a07cc;
}
