/*
 * Wraps an int bit mask and decodes bits 0 to 12 into read-only boolean fields, so a flag can be
 * tested by field instead of by masking.
 */
package ad.core;

public class AdFlags {

    /**
     * 1 << 6 is 64, so only bit6 is true here.
     */
    public static final AdFlags MINIMAL = new AdFlags(1 << 6);
    /**
     * 1 << 12 is 4096, so only bit12 is true here.
     */
    public static final AdFlags FULL = new AdFlags(1 << 12);

    public final boolean bit0;
    public final boolean bit1;
    public final boolean bit2;
    public final boolean bit3;
    public final boolean bit4;
    public final boolean bit5;
    public final boolean bit6;
    public final boolean bit7;
    public final boolean bit8;
    public final boolean bit9;
    public final boolean bit10;
    public final boolean bit11;
    public final boolean bit12;

    /**
     * Raw mask as given, including any bits above 12, which have no boolean field.
     */
    public final int bits;

    public static AdFlags of(int bits) {
        return new AdFlags(bits);
    }

    public AdFlags(int bits) {
        this.bits = bits;

        // Each test masks out one bit and compares it with that same bit, so the field is true
        // exactly when the bit is set; e.g. bits 5 gives bit0 and bit2.
        bit0 = (bits & (1 << 0)) == (1 << 0);
        bit1 = (bits & (1 << 1)) == (1 << 1);
        bit2 = (bits & (1 << 2)) == (1 << 2);
        bit3 = (bits & (1 << 3)) == (1 << 3);

        bit4 = (bits & (1 << 4)) == (1 << 4);
        bit5 = (bits & (1 << 5)) == (1 << 5);
        bit6 = (bits & (1 << 6)) == (1 << 6);
        bit7 = (bits & (1 << 7)) == (1 << 7);

        bit8 = (bits & (1 << 8)) == (1 << 8);
        bit9 = (bits & (1 << 9)) == (1 << 9);
        bit10 = (bits & (1 << 10)) == (1 << 10);
        bit11 = (bits & (1 << 11)) == (1 << 11);

        bit12 = (bits & (1 << 12)) == (1 << 12);
    }

    public int getBits() {
        return bits;
    }
}
