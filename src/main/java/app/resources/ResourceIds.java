/*
 * Supplies fixed int tables for lookups: 128 arrays of identifier values and a set of int
 * positions into some of them, all written once by the static initializer when the class is first
 * initialized. A caller pairs an array STYLEABLE_n_0 with a constant INDEX_n_p of the same n and
 * reads that element; for example STYLEABLE_26_0[INDEX_26_41] reads element 41, the last of that
 * array's 42 values. There are no methods and no instance state; the shared state is only these
 * static fields. Any edit to an array literal has to be matched by the index constants carrying
 * its n, because those constants are plain positions.
 */
package app.resources;

// Styleable attribute sets (STYLEABLE_n_0) and the positions of single attributes in them (INDEX_n_position).
public final class ResourceIds
{

    /**
     * Declared as a blank final with no initializer, so the static block has to assign it exactly
     * once; the compiler rejects the class if any such field is left unassigned or assigned twice.
     * Because its value comes from the static block rather than from a constant expression, it is
     * not a compile-time constant: it cannot be used as a switch case label, and callers read it
     * at run time instead of having the number copied into their own code.
     */
    public static final int INDEX_26_23;

    /**
     * STYLEABLE_67_0 holds a single element, so 0 is the only position this constant can usefully
     * carry; any larger value would make the array read throw ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_67_0;

    /**
     * STYLEABLE_106_0 has eight entries, and INDEX_106_0 through INDEX_106_7 give a name to every
     * one of its positions 0 to 7, one constant per slot.
     */
    public static final int INDEX_106_0;

    /**
     * STYLEABLE_116_0 has 16 entries at positions 0 to 15; the constants here cover 0 to 10, 12
     * and 14, so positions 11, 13 and 15 have no named index in this class.
     */
    public static final int INDEX_116_8;

    /**
     * STYLEABLE_118_0 has 63 entries at positions 0 to 62, and the constants with n = 118 cover 0
     * to 52 and 55 to 62; positions 53 and 54 carry no name.
     */
    public static final int INDEX_118_44;

    public static final int INDEX_26_24;

    /**
     * STYLEABLE_75_0 holds two values, and INDEX_75_0 and INDEX_75_1 cover both of them, so 1 is
     * the highest position valid for that array.
     */
    public static final int INDEX_75_0;

    public static final int INDEX_106_1;

    public static final int INDEX_116_9;

    public static final int INDEX_118_45;

    public static final int INDEX_26_25;

    /**
     * STYLEABLE_68_0 holds 21 values; the named positions run 0 to 16 and then jump to 19 and 20,
     * leaving 17 and 18 without a constant.
     */
    public static final int INDEX_68_0;

    public static final int INDEX_75_1;

    public static final int INDEX_106_2;

    public static final int INDEX_116_10;

    public static final int INDEX_118_46;

    /**
     * STYLEABLE_19_0 has seven entries, so the constants INDEX_19_0 to INDEX_19_6 reach every slot
     * and 6 is the highest valid position.
     */
    public static final int INDEX_19_0;

    public static final int INDEX_26_26;

    public static final int INDEX_68_1;

    public static final int INDEX_106_3;

    public static final int INDEX_116_12;

    public static final int INDEX_118_47;

    public static final int INDEX_19_1;

    public static final int INDEX_26_27;

    public static final int INDEX_68_2;

    /**
     * STYLEABLE_76_0 has three entries, which INDEX_76_0 to INDEX_76_2 cover fully.
     */
    public static final int INDEX_76_0;

    public static final int INDEX_106_4;

    public static final int INDEX_116_14;

    public static final int INDEX_118_48;

    public static final int INDEX_19_2;

    public static final int INDEX_26_28;

    public static final int INDEX_68_3;

    public static final int INDEX_76_1;

    public static final int INDEX_106_5;

    public static final int INDEX_118_49;

    public static final int INDEX_19_3;

    public static final int INDEX_26_29;

    public static final int INDEX_68_4;

    public static final int INDEX_76_2;

    public static final int INDEX_106_6;

    /**
     * STYLEABLE_117_0 contains one value, so its only constant is position 0.
     */
    public static final int INDEX_117_0;

    public static final int INDEX_118_50;

    public static final int INDEX_19_4;

    public static final int INDEX_26_30;

    public static final int INDEX_68_5;

    public static final int INDEX_106_7;

    public static final int INDEX_118_51;

    public static final int INDEX_19_5;

    public static final int INDEX_26_31;

    /**
     * STYLEABLE_44_0 has two entries, covered by INDEX_44_0 and INDEX_44_1; its first value is
     * also the sole value of STYLEABLE_46_0, yet the two arrays are separate objects indexed
     * independently.
     */
    public static final int INDEX_44_0;

    public static final int INDEX_68_6;

    /**
     * STYLEABLE_77_0 has three entries, covered by INDEX_77_0 to INDEX_77_2; it differs from
     * STYLEABLE_76_0 only in its first value, so the two index sets have the same numbers but must
     * stay tied to their own arrays.
     */
    public static final int INDEX_77_0;

    public static final int INDEX_118_0;

    public static final int INDEX_118_52;

    public static final int INDEX_19_6;

    public static final int INDEX_26_32;

    public static final int INDEX_44_1;

    public static final int INDEX_68_7;

    public static final int INDEX_77_1;

    public static final int INDEX_118_1;

    /**
     * With n = 118 the named positions jump from 52 to 55 here, so STYLEABLE_118_0[53] and [54]
     * can only be read with a literal position.
     */
    public static final int INDEX_118_55;

    public static final int INDEX_26_33;

    public static final int INDEX_68_8;

    public static final int INDEX_77_2;

    public static final int INDEX_118_2;

    public static final int INDEX_118_56;

    public static final int INDEX_26_34;

    /**
     * STYLEABLE_45_0 has 17 entries; the constants cover positions 0 to 12 plus 15 and 16, so
     * positions 13 and 14 have no name.
     */
    public static final int INDEX_45_0;

    public static final int INDEX_68_9;

    public static final int INDEX_118_3;

    public static final int INDEX_118_57;

    public static final int INDEX_26_35;

    public static final int INDEX_45_1;

    public static final int INDEX_68_10;

    public static final int INDEX_118_4;

    public static final int INDEX_118_58;

    public static final int INDEX_26_36;

    public static final int INDEX_45_2;

    public static final int INDEX_68_11;

    public static final int INDEX_118_5;

    public static final int INDEX_118_59;

    /**
     * STYLEABLE_23_0 has 13 entries, while the constants for n = 23 stop at 11; position 12, the
     * last one, has no constant.
     */
    public static final int INDEX_23_0;

    public static final int INDEX_26_37;

    public static final int INDEX_45_3;

    public static final int INDEX_68_12;

    public static final int INDEX_118_6;

    public static final int INDEX_118_60;

    public static final int INDEX_23_1;

    /**
     * For n = 26 the constants jump from 37 to 39, so position 38 of STYLEABLE_26_0 has no named
     * index.
     */
    public static final int INDEX_26_39;

    public static final int INDEX_45_4;

    public static final int INDEX_68_13;

    public static final int INDEX_118_7;

    public static final int INDEX_118_61;

    public static final int INDEX_23_2;

    public static final int INDEX_26_40;

    public static final int INDEX_45_5;

    public static final int INDEX_68_14;

    public static final int INDEX_118_8;

    public static final int INDEX_118_62;

    public static final int INDEX_23_3;

    public static final int INDEX_26_41;

    public static final int INDEX_45_6;

    public static final int INDEX_68_15;

    /**
     * STYLEABLE_115_0 has 26 entries, and INDEX_115_0 to INDEX_115_25 name every position, the
     * last being 25.
     */
    public static final int INDEX_115_0;

    public static final int INDEX_118_9;

    public static final int INDEX_23_4;

    public static final int INDEX_45_7;

    public static final int INDEX_68_16;

    public static final int INDEX_115_1;

    public static final int INDEX_118_10;

    /**
     * STYLEABLE_119_0 has three entries, covered by INDEX_119_0 to INDEX_119_2.
     */
    public static final int INDEX_119_0;

    public static final int INDEX_23_5;

    public static final int INDEX_45_8;

    public static final int INDEX_68_19;

    public static final int INDEX_115_2;

    public static final int INDEX_118_11;

    public static final int INDEX_119_1;

    public static final int INDEX_23_6;

    public static final int INDEX_45_9;

    public static final int INDEX_68_20;

    public static final int INDEX_115_3;

    public static final int INDEX_118_12;

    public static final int INDEX_119_2;

    public static final int INDEX_23_7;

    /**
     * STYLEABLE_29_0 holds two values, reached through INDEX_29_0 and INDEX_29_1.
     */
    public static final int INDEX_29_0;

    public static final int INDEX_45_10;

    public static final int INDEX_115_4;

    public static final int INDEX_118_13;

    public static final int INDEX_23_8;

    public static final int INDEX_29_1;

    public static final int INDEX_45_11;

    /**
     * STYLEABLE_69_0 holds three values, reached through INDEX_69_0 to INDEX_69_2.
     */
    public static final int INDEX_69_0;

    public static final int INDEX_115_5;

    public static final int INDEX_118_14;

    public static final int INDEX_23_9;

    public static final int INDEX_45_12;

    public static final int INDEX_69_1;

    public static final int INDEX_115_6;

    public static final int INDEX_118_15;

    public static final int INDEX_23_10;

    /**
     * STYLEABLE_30_0 holds three values, reached through INDEX_30_0 to INDEX_30_2.
     */
    public static final int INDEX_30_0;

    public static final int INDEX_45_15;

    public static final int INDEX_69_2;

    public static final int INDEX_115_7;

    public static final int INDEX_118_16;

    public static final int INDEX_23_11;

    public static final int INDEX_30_1;

    public static final int INDEX_45_16;

    public static final int INDEX_115_8;

    public static final int INDEX_118_17;

    public static final int INDEX_30_2;

    /**
     * STYLEABLE_70_0 has ten entries, but the constants for n = 70 begin at 1 and skip 5;
     * positions 0 and 5 are left without a name.
     */
    public static final int INDEX_70_1;

    public static final int INDEX_115_9;

    public static final int INDEX_118_18;

    /**
     * STYLEABLE_46_0 has one element, so 0 is its only valid position.
     */
    public static final int INDEX_46_0;

    public static final int INDEX_70_2;

    public static final int INDEX_115_10;

    public static final int INDEX_118_19;

    /**
     * STYLEABLE_31_0 has 17 entries, and INDEX_31_0 to INDEX_31_16 cover every position with no
     * gap.
     */
    public static final int INDEX_31_0;

    public static final int INDEX_70_3;

    public static final int INDEX_115_11;

    public static final int INDEX_118_20;

    public static final int INDEX_26_0;

    public static final int INDEX_31_1;

    public static final int INDEX_70_4;

    /**
     * STYLEABLE_95_0 has one element, so this position 0 is the only valid one.
     */
    public static final int INDEX_95_0;

    public static final int INDEX_115_12;

    public static final int INDEX_118_21;

    public static final int INDEX_26_1;

    public static final int INDEX_31_2;

    public static final int INDEX_70_6;

    public static final int INDEX_115_13;

    public static final int INDEX_118_22;

    public static final int INDEX_26_2;

    public static final int INDEX_31_3;

    public static final int INDEX_70_7;

    public static final int INDEX_115_14;

    public static final int INDEX_118_23;

    public static final int INDEX_26_3;

    public static final int INDEX_31_4;

    /**
     * STYLEABLE_50_0 holds three values, covered by INDEX_50_0 to INDEX_50_2.
     */
    public static final int INDEX_50_0;

    public static final int INDEX_70_8;

    public static final int INDEX_115_15;

    public static final int INDEX_118_24;

    public static final int INDEX_26_4;

    public static final int INDEX_31_5;

    public static final int INDEX_50_1;

    public static final int INDEX_70_9;

    public static final int INDEX_115_16;

    public static final int INDEX_118_25;

    public static final int INDEX_26_5;

    public static final int INDEX_31_6;

    public static final int INDEX_50_2;

    public static final int INDEX_115_17;

    public static final int INDEX_118_26;

    public static final int INDEX_26_6;

    public static final int INDEX_31_7;

    /**
     * STYLEABLE_71_0 has ten entries, all named by INDEX_71_0 to INDEX_71_9.
     */
    public static final int INDEX_71_0;

    /**
     * STYLEABLE_100_0 has one element, read at position 0.
     */
    public static final int INDEX_100_0;

    public static final int INDEX_115_18;

    public static final int INDEX_118_27;

    public static final int INDEX_26_7;

    public static final int INDEX_31_8;

    public static final int INDEX_71_1;

    public static final int INDEX_115_19;

    public static final int INDEX_118_28;

    /**
     * STYLEABLE_11_0 has eight entries, and INDEX_11_0 to INDEX_11_7 name all of them.
     */
    public static final int INDEX_11_0;

    public static final int INDEX_26_8;

    public static final int INDEX_31_9;

    public static final int INDEX_71_2;

    public static final int INDEX_115_20;

    public static final int INDEX_118_29;

    public static final int INDEX_11_1;

    public static final int INDEX_26_9;

    public static final int INDEX_31_10;

    public static final int INDEX_71_3;

    /**
     * STYLEABLE_102_0 has ten entries, all named by INDEX_102_0 to INDEX_102_9.
     */
    public static final int INDEX_102_0;

    public static final int INDEX_115_21;

    public static final int INDEX_118_30;

    public static final int INDEX_11_2;

    public static final int INDEX_26_10;

    public static final int INDEX_31_11;

    public static final int INDEX_71_4;

    public static final int INDEX_102_1;

    public static final int INDEX_115_22;

    public static final int INDEX_118_31;

    public static final int INDEX_11_3;

    public static final int INDEX_26_11;

    public static final int INDEX_31_12;

    public static final int INDEX_71_5;

    public static final int INDEX_102_2;

    public static final int INDEX_115_23;

    public static final int INDEX_118_32;

    public static final int INDEX_11_4;

    public static final int INDEX_26_12;

    public static final int INDEX_31_13;

    public static final int INDEX_71_6;

    public static final int INDEX_102_3;

    public static final int INDEX_115_24;

    public static final int INDEX_118_33;

    public static final int INDEX_11_5;

    public static final int INDEX_26_13;

    public static final int INDEX_31_14;

    public static final int INDEX_71_7;

    public static final int INDEX_102_4;

    public static final int INDEX_115_25;

    public static final int INDEX_118_34;

    public static final int INDEX_11_6;

    public static final int INDEX_26_14;

    public static final int INDEX_31_15;

    public static final int INDEX_71_8;

    public static final int INDEX_102_5;

    public static final int INDEX_118_35;

    public static final int INDEX_11_7;

    public static final int INDEX_26_15;

    public static final int INDEX_31_16;

    public static final int INDEX_71_9;

    public static final int INDEX_102_6;

    public static final int INDEX_116_0;

    public static final int INDEX_118_36;

    public static final int INDEX_26_16;

    public static final int INDEX_102_7;

    public static final int INDEX_116_1;

    public static final int INDEX_118_37;

    public static final int INDEX_26_17;

    /**
     * STYLEABLE_32_0 holds two values, covered by INDEX_32_0 and INDEX_32_1.
     */
    public static final int INDEX_32_0;

    public static final int INDEX_102_8;

    public static final int INDEX_116_2;

    public static final int INDEX_118_38;

    /**
     * STYLEABLE_13_0 holds two values, covered by INDEX_13_0 and INDEX_13_1.
     */
    public static final int INDEX_13_0;

    public static final int INDEX_26_18;

    public static final int INDEX_32_1;

    /**
     * STYLEABLE_73_0 and STYLEABLE_74_0 hold the same two values in the same order, so INDEX_73_x
     * and INDEX_74_x give the same numbers; keeping each set paired with its own array means one
     * array can change without the other.
     */
    public static final int INDEX_73_0;

    public static final int INDEX_102_9;

    public static final int INDEX_116_3;

    public static final int INDEX_118_39;

    public static final int INDEX_13_1;

    public static final int INDEX_26_19;

    public static final int INDEX_73_1;

    public static final int INDEX_116_4;

    public static final int INDEX_118_40;

    public static final int INDEX_26_20;

    public static final int INDEX_116_5;

    public static final int INDEX_118_41;

    public static final int INDEX_26_21;

    /**
     * Paired with STYLEABLE_74_0, whose two entries INDEX_74_0 and INDEX_74_1 cover.
     */
    public static final int INDEX_74_0;

    public static final int INDEX_116_6;

    public static final int INDEX_118_42;

    public static final int INDEX_26_22;

    public static final int INDEX_74_1;

    public static final int INDEX_116_7;

    public static final int INDEX_118_43;

    /**
     * A static final array fixes only the reference: any code that can see the field can still
     * overwrite its elements, and since every caller shares this one instance, such a write is
     * seen everywhere. STYLEABLE_1_0 receives 29 values and has no index constant of its own.
     */
    public static final int[] STYLEABLE_1_0;

    public static final int[] STYLEABLE_2_0;

    public static final int[] STYLEABLE_3_0;

    /**
     * Assigned a zero-length array rather than null, so reading its length gives 0 and a loop over
     * it runs no times, while any element access throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_4_0;

    public static final int[] STYLEABLE_5_0;

    public static final int[] STYLEABLE_6_0;

    public static final int[] STYLEABLE_7_0;

    /**
     * Gets the same six values in the same order as STYLEABLE_109_0, but as a separate array
     * object, so the two compare unequal with == and equal with java.util.Arrays.equals.
     */
    public static final int[] STYLEABLE_8_0;

    public static final int[] STYLEABLE_9_0;

    public static final int[] STYLEABLE_10_0;

    public static final int[] STYLEABLE_11_0;

    public static final int[] STYLEABLE_12_0;

    public static final int[] STYLEABLE_13_0;

    public static final int[] STYLEABLE_14_0;

    public static final int[] STYLEABLE_15_0;

    public static final int[] STYLEABLE_16_0;

    public static final int[] STYLEABLE_17_0;

    public static final int[] STYLEABLE_18_0;

    public static final int[] STYLEABLE_19_0;

    public static final int[] STYLEABLE_20_0;

    public static final int[] STYLEABLE_21_0;

    public static final int[] STYLEABLE_22_0;

    public static final int[] STYLEABLE_23_0;

    public static final int[] STYLEABLE_24_0;

    public static final int[] STYLEABLE_25_0;

    public static final int[] STYLEABLE_26_0;

    public static final int[] STYLEABLE_27_0;

    public static final int[] STYLEABLE_28_0;

    public static final int[] STYLEABLE_29_0;

    public static final int[] STYLEABLE_30_0;

    public static final int[] STYLEABLE_31_0;

    public static final int[] STYLEABLE_32_0;

    public static final int[] STYLEABLE_33_0;

    public static final int[] STYLEABLE_34_0;

    public static final int[] STYLEABLE_35_0;

    public static final int[] STYLEABLE_36_0;

    public static final int[] STYLEABLE_37_0;

    public static final int[] STYLEABLE_38_0;

    public static final int[] STYLEABLE_39_0;

    public static final int[] STYLEABLE_40_0;

    public static final int[] STYLEABLE_41_0;

    public static final int[] STYLEABLE_42_0;

    public static final int[] STYLEABLE_43_0;

    public static final int[] STYLEABLE_44_0;

    public static final int[] STYLEABLE_45_0;

    public static final int[] STYLEABLE_46_0;

    public static final int[] STYLEABLE_47_0;

    public static final int[] STYLEABLE_48_0;

    public static final int[] STYLEABLE_49_0;

    public static final int[] STYLEABLE_50_0;

    public static final int[] STYLEABLE_51_0;

    public static final int[] STYLEABLE_52_0;

    public static final int[] STYLEABLE_53_0;

    public static final int[] STYLEABLE_54_0;

    public static final int[] STYLEABLE_55_0;

    public static final int[] STYLEABLE_56_0;

    public static final int[] STYLEABLE_57_0;

    public static final int[] STYLEABLE_58_0;

    public static final int[] STYLEABLE_59_0;

    public static final int[] STYLEABLE_60_0;

    public static final int[] STYLEABLE_61_0;

    public static final int[] STYLEABLE_62_0;

    public static final int[] STYLEABLE_63_0;

    public static final int[] STYLEABLE_64_0;

    public static final int[] STYLEABLE_65_0;

    public static final int[] STYLEABLE_66_0;

    public static final int[] STYLEABLE_67_0;

    public static final int[] STYLEABLE_68_0;

    public static final int[] STYLEABLE_69_0;

    public static final int[] STYLEABLE_70_0;

    public static final int[] STYLEABLE_71_0;

    public static final int[] STYLEABLE_72_0;

    public static final int[] STYLEABLE_73_0;

    public static final int[] STYLEABLE_74_0;

    public static final int[] STYLEABLE_75_0;

    public static final int[] STYLEABLE_76_0;

    public static final int[] STYLEABLE_77_0;

    public static final int[] STYLEABLE_78_0;

    public static final int[] STYLEABLE_79_0;

    public static final int[] STYLEABLE_80_0;

    public static final int[] STYLEABLE_81_0;

    public static final int[] STYLEABLE_82_0;

    public static final int[] STYLEABLE_83_0;

    public static final int[] STYLEABLE_84_0;

    public static final int[] STYLEABLE_85_0;

    public static final int[] STYLEABLE_86_0;

    public static final int[] STYLEABLE_87_0;

    public static final int[] STYLEABLE_88_0;

    public static final int[] STYLEABLE_89_0;

    public static final int[] STYLEABLE_90_0;

    public static final int[] STYLEABLE_91_0;

    public static final int[] STYLEABLE_92_0;

    public static final int[] STYLEABLE_93_0;

    public static final int[] STYLEABLE_94_0;

    public static final int[] STYLEABLE_95_0;

    public static final int[] STYLEABLE_96_0;

    public static final int[] STYLEABLE_97_0;

    public static final int[] STYLEABLE_98_0;

    public static final int[] STYLEABLE_99_0;

    public static final int[] STYLEABLE_100_0;

    public static final int[] STYLEABLE_101_0;

    public static final int[] STYLEABLE_102_0;

    public static final int[] STYLEABLE_103_0;

    public static final int[] STYLEABLE_104_0;

    public static final int[] STYLEABLE_105_0;

    public static final int[] STYLEABLE_106_0;

    public static final int[] STYLEABLE_107_0;

    public static final int[] STYLEABLE_108_0;

    public static final int[] STYLEABLE_109_0;

    public static final int[] STYLEABLE_110_0;

    public static final int[] STYLEABLE_111_0;

    public static final int[] STYLEABLE_112_0;

    public static final int[] STYLEABLE_113_0;

    public static final int[] STYLEABLE_114_0;

    public static final int[] STYLEABLE_115_0;

    public static final int[] STYLEABLE_116_0;

    public static final int[] STYLEABLE_117_0;

    public static final int[] STYLEABLE_118_0;

    public static final int[] STYLEABLE_119_0;

    public static final int[] STYLEABLE_120_0;

    public static final int[] STYLEABLE_121_0;

    public static final int[] STYLEABLE_122_0;

    public static final int[] STYLEABLE_123_0;

    public static final int[] STYLEABLE_124_0;

    public static final int[] STYLEABLE_125_0;

    public static final int[] STYLEABLE_126_0;

    public static final int[] STYLEABLE_127_0;

    /**
     * Last of the 128 array fields; the static block below has to assign each of them as well as
     * every index constant, or the class does not compile.
     */
    public static final int[] STYLEABLE_128_0;

    /**
     * Runs once, when the class is first initialized, which happens on the first read of any of
     * these fields because none of them is a compile-time constant. The JVM performs class
     * initialization under a lock, so other threads never see these fields before the block
     * finishes. No assignment reads another field, so their order does not matter; only the
     * once-each rule for blank finals does.
     */
    static 
    {
        // Each index constant is given the number that follows the second underscore in its name;
        // here STYLEABLE_26_0[INDEX_26_23] reads the 24th value of that array.
        INDEX_26_23 = 23;
        INDEX_67_0 = 0;
        INDEX_106_0 = 0;
        INDEX_116_8 = 8;
        INDEX_118_44 = 44;
        INDEX_26_24 = 24;
        INDEX_75_0 = 0;
        INDEX_106_1 = 1;
        INDEX_116_9 = 9;
        INDEX_118_45 = 45;
        INDEX_26_25 = 25;
        INDEX_68_0 = 0;
        INDEX_75_1 = 1;
        INDEX_106_2 = 2;
        INDEX_116_10 = 10;
        INDEX_118_46 = 46;
        INDEX_19_0 = 0;
        INDEX_26_26 = 26;
        INDEX_68_1 = 1;
        INDEX_106_3 = 3;
        INDEX_116_12 = 12;
        INDEX_118_47 = 47;
        INDEX_19_1 = 1;
        INDEX_26_27 = 27;
        INDEX_68_2 = 2;
        INDEX_76_0 = 0;
        INDEX_106_4 = 4;
        INDEX_116_14 = 14;
        INDEX_118_48 = 48;
        INDEX_19_2 = 2;
        INDEX_26_28 = 28;
        INDEX_68_3 = 3;
        INDEX_76_1 = 1;
        INDEX_106_5 = 5;
        INDEX_118_49 = 49;
        INDEX_19_3 = 3;
        INDEX_26_29 = 29;
        INDEX_68_4 = 4;
        INDEX_76_2 = 2;
        INDEX_106_6 = 6;
        // STYLEABLE_117_0[0] is 2130969841, the array's only value.
        INDEX_117_0 = 0;
        INDEX_118_50 = 50;
        INDEX_19_4 = 4;
        INDEX_26_30 = 30;
        INDEX_68_5 = 5;
        INDEX_106_7 = 7;
        INDEX_118_51 = 51;
        INDEX_19_5 = 5;
        INDEX_26_31 = 31;
        INDEX_44_0 = 0;
        INDEX_68_6 = 6;
        INDEX_77_0 = 0;
        // STYLEABLE_118_0[INDEX_118_0] gives 16842766, the first value in that array's literal.
        INDEX_118_0 = 0;
        INDEX_118_52 = 52;
        INDEX_19_6 = 6;
        INDEX_26_32 = 32;
        INDEX_44_1 = 1;
        INDEX_68_7 = 7;
        INDEX_77_1 = 1;
        INDEX_118_1 = 1;
        INDEX_118_55 = 55;
        INDEX_26_33 = 33;
        INDEX_68_8 = 8;
        INDEX_77_2 = 2;
        INDEX_118_2 = 2;
        INDEX_118_56 = 56;
        INDEX_26_34 = 34;
        INDEX_45_0 = 0;
        INDEX_68_9 = 9;
        INDEX_118_3 = 3;
        INDEX_118_57 = 57;
        INDEX_26_35 = 35;
        INDEX_45_1 = 1;
        INDEX_68_10 = 10;
        INDEX_118_4 = 4;
        INDEX_118_58 = 58;
        INDEX_26_36 = 36;
        INDEX_45_2 = 2;
        INDEX_68_11 = 11;
        INDEX_118_5 = 5;
        INDEX_118_59 = 59;
        INDEX_23_0 = 0;
        INDEX_26_37 = 37;
        INDEX_45_3 = 3;
        INDEX_68_12 = 12;
        INDEX_118_6 = 6;
        INDEX_118_60 = 60;
        INDEX_23_1 = 1;
        INDEX_26_39 = 39;
        INDEX_45_4 = 4;
        INDEX_68_13 = 13;
        INDEX_118_7 = 7;
        INDEX_118_61 = 61;
        INDEX_23_2 = 2;
        INDEX_26_40 = 40;
        INDEX_45_5 = 5;
        INDEX_68_14 = 14;
        INDEX_118_8 = 8;
        // Largest position in the class: STYLEABLE_118_0[62] is 2130969758, the final value of its
        // 63-entry literal.
        INDEX_118_62 = 62;
        INDEX_23_3 = 3;
        // STYLEABLE_26_0[41] is 2130969844, the lone value on the last line of that literal, which
        // is why 41 is the upper bound for n = 26.
        INDEX_26_41 = 41;
        INDEX_45_6 = 6;
        INDEX_68_15 = 15;
        // STYLEABLE_115_0[0] is 2130969773; the 26 values of that array are what INDEX_115_0 to
        // INDEX_115_25 step through.
        INDEX_115_0 = 0;
        INDEX_118_9 = 9;
        INDEX_23_4 = 4;
        INDEX_45_7 = 7;
        INDEX_68_16 = 16;
        INDEX_115_1 = 1;
        INDEX_118_10 = 10;
        INDEX_119_0 = 0;
        INDEX_23_5 = 5;
        INDEX_45_8 = 8;
        INDEX_68_19 = 19;
        INDEX_115_2 = 2;
        INDEX_118_11 = 11;
        INDEX_119_1 = 1;
        INDEX_23_6 = 6;
        INDEX_45_9 = 9;
        // STYLEABLE_68_0[20] is 2130969749, the last of its 21 values, and position 19 holds
        // 2130969748 just before it.
        INDEX_68_20 = 20;
        INDEX_115_3 = 3;
        INDEX_118_12 = 12;
        INDEX_119_2 = 2;
        INDEX_23_7 = 7;
        INDEX_29_0 = 0;
        INDEX_45_10 = 10;
        INDEX_115_4 = 4;
        INDEX_118_13 = 13;
        INDEX_23_8 = 8;
        INDEX_29_1 = 1;
        INDEX_45_11 = 11;
        INDEX_69_0 = 0;
        INDEX_115_5 = 5;
        INDEX_118_14 = 14;
        INDEX_23_9 = 9;
        INDEX_45_12 = 12;
        INDEX_69_1 = 1;
        INDEX_115_6 = 6;
        INDEX_118_15 = 15;
        INDEX_23_10 = 10;
        INDEX_30_0 = 0;
        INDEX_45_15 = 15;
        INDEX_69_2 = 2;
        INDEX_115_7 = 7;
        INDEX_118_16 = 16;
        // STYLEABLE_23_0[11] is 2130969678; the value after it at position 12 has no constant.
        INDEX_23_11 = 11;
        INDEX_30_1 = 1;
        // STYLEABLE_45_0[16] is 2130969914, the last of the 17 values.
        INDEX_45_16 = 16;
        INDEX_115_8 = 8;
        INDEX_118_17 = 17;
        INDEX_30_2 = 2;
        // STYLEABLE_70_0[1] is 2130968900; the value before it, 16843277 at position 0, has no
        // named index.
        INDEX_70_1 = 1;
        INDEX_115_9 = 9;
        INDEX_118_18 = 18;
        INDEX_46_0 = 0;
        INDEX_70_2 = 2;
        INDEX_115_10 = 10;
        INDEX_118_19 = 19;
        INDEX_31_0 = 0;
        INDEX_70_3 = 3;
        INDEX_115_11 = 11;
        INDEX_118_20 = 20;
        // STYLEABLE_26_0[0] is 16842804, the first value in its literal.
        INDEX_26_0 = 0;
        INDEX_31_1 = 1;
        INDEX_70_4 = 4;
        INDEX_95_0 = 0;
        INDEX_115_12 = 12;
        INDEX_118_21 = 21;
        INDEX_26_1 = 1;
        INDEX_31_2 = 2;
        INDEX_70_6 = 6;
        INDEX_115_13 = 13;
        INDEX_118_22 = 22;
        INDEX_26_2 = 2;
        INDEX_31_3 = 3;
        INDEX_70_7 = 7;
        INDEX_115_14 = 14;
        INDEX_118_23 = 23;
        INDEX_26_3 = 3;
        INDEX_31_4 = 4;
        INDEX_50_0 = 0;
        INDEX_70_8 = 8;
        INDEX_115_15 = 15;
        INDEX_118_24 = 24;
        INDEX_26_4 = 4;
        INDEX_31_5 = 5;
        INDEX_50_1 = 1;
        INDEX_70_9 = 9;
        INDEX_115_16 = 16;
        INDEX_118_25 = 25;
        INDEX_26_5 = 5;
        INDEX_31_6 = 6;
        INDEX_50_2 = 2;
        INDEX_115_17 = 17;
        INDEX_118_26 = 26;
        INDEX_26_6 = 6;
        INDEX_31_7 = 7;
        INDEX_71_0 = 0;
        INDEX_100_0 = 0;
        INDEX_115_18 = 18;
        INDEX_118_27 = 27;
        INDEX_26_7 = 7;
        INDEX_31_8 = 8;
        INDEX_71_1 = 1;
        INDEX_115_19 = 19;
        INDEX_118_28 = 28;
        INDEX_11_0 = 0;
        INDEX_26_8 = 8;
        INDEX_31_9 = 9;
        INDEX_71_2 = 2;
        INDEX_115_20 = 20;
        INDEX_118_29 = 29;
        INDEX_11_1 = 1;
        INDEX_26_9 = 9;
        INDEX_31_10 = 10;
        INDEX_71_3 = 3;
        INDEX_102_0 = 0;
        INDEX_115_21 = 21;
        INDEX_118_30 = 30;
        INDEX_11_2 = 2;
        INDEX_26_10 = 10;
        INDEX_31_11 = 11;
        INDEX_71_4 = 4;
        INDEX_102_1 = 1;
        INDEX_115_22 = 22;
        INDEX_118_31 = 31;
        INDEX_11_3 = 3;
        INDEX_26_11 = 11;
        INDEX_31_12 = 12;
        INDEX_71_5 = 5;
        INDEX_102_2 = 2;
        INDEX_115_23 = 23;
        INDEX_118_32 = 32;
        INDEX_11_4 = 4;
        INDEX_26_12 = 12;
        INDEX_31_13 = 13;
        INDEX_71_6 = 6;
        INDEX_102_3 = 3;
        INDEX_115_24 = 24;
        INDEX_118_33 = 33;
        INDEX_11_5 = 5;
        INDEX_26_13 = 13;
        INDEX_31_14 = 14;
        INDEX_71_7 = 7;
        INDEX_102_4 = 4;
        // STYLEABLE_115_0[25] is 2130969799, the last value in that array.
        INDEX_115_25 = 25;
        INDEX_118_34 = 34;
        INDEX_11_6 = 6;
        INDEX_26_14 = 14;
        INDEX_31_15 = 15;
        INDEX_71_8 = 8;
        INDEX_102_5 = 5;
        INDEX_118_35 = 35;
        INDEX_11_7 = 7;
        INDEX_26_15 = 15;
        INDEX_31_16 = 16;
        INDEX_71_9 = 9;
        INDEX_102_6 = 6;
        INDEX_116_0 = 0;
        INDEX_118_36 = 36;
        INDEX_26_16 = 16;
        INDEX_102_7 = 7;
        INDEX_116_1 = 1;
        INDEX_118_37 = 37;
        INDEX_26_17 = 17;
        INDEX_32_0 = 0;
        INDEX_102_8 = 8;
        INDEX_116_2 = 2;
        INDEX_118_38 = 38;
        INDEX_13_0 = 0;
        INDEX_26_18 = 18;
        INDEX_32_1 = 1;
        INDEX_73_0 = 0;
        INDEX_102_9 = 9;
        INDEX_116_3 = 3;
        INDEX_118_39 = 39;
        INDEX_13_1 = 1;
        INDEX_26_19 = 19;
        INDEX_73_1 = 1;
        INDEX_116_4 = 4;
        INDEX_118_40 = 40;
        INDEX_26_20 = 20;
        INDEX_116_5 = 5;
        INDEX_118_41 = 41;
        INDEX_26_21 = 21;
        INDEX_74_0 = 0;
        INDEX_116_6 = 6;
        INDEX_118_42 = 42;
        INDEX_26_22 = 22;
        INDEX_74_1 = 1;
        INDEX_116_7 = 7;
        // Last index assignment; STYLEABLE_118_0[43] is 2130969572. The array assignments that
        // follow do not depend on any of these values.
        INDEX_118_43 = 43;
        // Every index constant is a position in one of these literals, so inserting or removing a
        // value shifts all later positions by one and the constants with the same n would then
        // read the wrong element.
        STYLEABLE_1_0 = new int[] {
            2130968649, 2130968656, 2130968657, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853,
            2130968854, 2130968894, 2130968926, 2130968928, 2130968958, 2130969056, 2130969091, 2130969099,
            2130969100, 2130969272, 2130969289, 2130969320, 2130969450, 2130969526, 2130969598, 2130969615,
            2130969616, 2130969752, 2130969755, 2130969866, 2130969876
        };
        STYLEABLE_2_0 = new int[] {
            16842931
        };
        STYLEABLE_3_0 = new int[] {
            16843071
        };
        // Zero-length, so no index constant can refer to it.
        STYLEABLE_4_0 = new int[0];
        STYLEABLE_5_0 = new int[] {
            2130968649, 2130968656, 2130968784, 2130969056, 2130969755, 2130969876
        };
        STYLEABLE_6_0 = new int[] {
            2130968984, 2130969295
        };
        STYLEABLE_7_0 = new int[] {
            16842994, 2130968714, 2130968715, 2130969433, 2130969434, 2130969517, 2130969696, 2130969708
        };
        // Same values as STYLEABLE_109_0 but built as its own array, so changing one leaves the
        // other as it is.
        STYLEABLE_8_0 = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        STYLEABLE_9_0 = new int[] {
            16842960, 16843161
        };
        STYLEABLE_10_0 = new int[] {
            16843161, 16843849, 16843850, 16843851
        };
        STYLEABLE_11_0 = new int[] {
            16842964, 16843919, 16844096, 2130968958, 2130968985, 2130969422, 2130969423, 2130969745
        };
        STYLEABLE_12_0 = new int[] {
            2130969739, 2130969740, 2130969742, 2130969743
        };
        STYLEABLE_13_0 = new int[] {
            2130969419, 2130969420
        };
        STYLEABLE_14_0 = new int[] {
            16843033, 2130969722, 2130969864, 2130969865
        };
        STYLEABLE_15_0 = new int[] {
            16843074, 2130969859, 2130969860, 2130969861
        };
        STYLEABLE_16_0 = new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        STYLEABLE_17_0 = new int[] {
            16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968939, 2130968940,
            2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130969008, 2130969033,
            2130969042, 2130969345, 2130969426, 2130969805, 2130969843
        };
        // The longest literal here, yet no index constant targets it, so callers would need
        // literal positions to read its elements.
        STYLEABLE_18_0 = new int[] {
            16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968613, 2130968618, 2130968619, 2130968620, 2130968621, 2130968641,
            2130968689, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968717, 2130968718,
            2130968733, 2130968742, 2130968792, 2130968794, 2130968797, 2130968798, 2130968799, 2130968800,
            2130968802, 2130968813, 2130968817, 2130968826, 2130968865, 2130968916, 2130968921, 2130968922,
            2130968932, 2130968934, 2130968950, 2130968951, 2130968954, 2130968955, 2130968957, 2130969099,
            2130969285, 2130969429, 2130969430, 2130969431, 2130969432, 2130969435, 2130969436, 2130969437,
            2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969568, 2130969569,
            2130969570, 2130969597, 2130969599, 2130969632, 2130969634, 2130969635, 2130969636, 2130969663,
            2130969667, 2130969669, 2130969670, 2130969719, 2130969720, 2130969769, 2130969816, 2130969818,
            2130969819, 2130969820, 2130969822, 2130969823, 2130969824, 2130969825, 2130969828, 2130969838,
            2130969878, 2130969879, 2130969881, 2130969882, 2130969921, 2130969933, 2130969934, 2130969935,
            2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943
        };
        STYLEABLE_19_0 = new int[] {
            2130968650, 2130968660, 2130968662, 2130969101, 2130969485, 2130969542, 2130969920
        };
        STYLEABLE_20_0 = new int[] {
            16843065, 2130969089, 2130969290, 2130969497, 2130969685, 2130969687, 2130969892, 2130969895,
            2130969898
        };
        STYLEABLE_21_0 = new int[] {
            2130968658, 2130968958, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969092,
            2130969562, 2130969564, 2130969565
        };
        STYLEABLE_22_0 = new int[] {
            2130968658, 2130968958, 2130969311, 2130969314, 2130969316, 2130969317, 2130969321, 2130969333,
            2130969334, 2130969335, 2130969344, 2130969493
        };
        // Thirteen values: positions 0 to 11 have constants, and 2130969681 at position 12 does
        // not.
        STYLEABLE_23_0 = new int[] {
            16843840, 2130968658, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679,
            2130968680, 2130968681, 2130969049, 2130969678, 2130969681
        };
        STYLEABLE_24_0 = new int[] {
            2130968627
        };
        STYLEABLE_25_0 = new int[] {
            16843071, 16843072, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727,
            2130968855, 2130968856, 2130968858, 2130968859, 2130968861
        };
        // Forty-two values; the first line holds nine, the next four eight each and the last one,
        // which puts 2130969844 at position 41.
        STYLEABLE_26_0 = new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968736, 2130968737,
            2130968740, 2130968741, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
            2130968751, 2130968752, 2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763,
            2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968972,
            2130969090, 2130969273, 2130969278, 2130969648, 2130969678, 2130969681, 2130969692, 2130969840,
            2130969844
        };
        STYLEABLE_27_0 = new int[] {
            2130968735, 2130968755, 2130968756, 2130968757, 2130969673, 2130969709, 2130969711
        };
        STYLEABLE_28_0 = new int[] {
            2130969291, 2130969293, 2130969294
        };
        STYLEABLE_29_0 = new int[] {
            2130968773, 2130968776
        };
        STYLEABLE_30_0 = new int[] {
            2130968774, 2130969477, 2130969675
        };
        STYLEABLE_31_0 = new int[] {
            2130968788, 2130968789, 2130968862, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991,
            2130968992, 2130968993, 2130969489, 2130969653, 2130969655, 2130969746, 2130969866, 2130969867,
            2130969877
        };
        STYLEABLE_32_0 = new int[] {
            2130969355, 2130969356
        };
        STYLEABLE_33_0 = new int[] {
            16843173, 16843551, 2130968628
        };
        STYLEABLE_34_0 = new int[] {
            16843015, 2130968712, 2130968719, 2130968720
        };
        STYLEABLE_35_0 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968668,
            2130968669, 2130968670, 2130968731, 2130968844, 2130968845, 2130968938, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030,
            2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
            2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
            2130969397, 2130969398, 2130969400, 2130969401, 2130969405, 2130969406, 2130969407, 2130969408,
            2130969409, 2130969410, 2130969511, 2130969512, 2130969576, 2130969584, 2130969902, 2130969904,
            2130969923
        };
        STYLEABLE_36_0 = new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968668, 2130968669, 2130968670, 2130968731,
            2130968841, 2130968844, 2130968845, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
            2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969348, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
            2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
            2130969400, 2130969401, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
            2130969417
        };
        STYLEABLE_37_0 = new int[] {
            2130968847, 2130969588
        };
        STYLEABLE_38_0 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968631, 2130968668, 2130968669, 2130968670, 2130968731, 2130968844, 2130968845, 2130968914,
            2130968938, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
            2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969026, 2130969027,
            2130969028, 2130969029, 2130969030, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969400, 2130969401, 2130969405,
            2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969511, 2130969512, 2130969576,
            2130969584, 2130969902, 2130969904
        };
        STYLEABLE_39_0 = new int[] {
            2130969341, 2130969744
        };
        STYLEABLE_40_0 = new int[] {
            16842931, 2130969352, 2130969353, 2130969354, 2130969399, 2130969411, 2130969412
        };
        STYLEABLE_41_0 = new int[] {
            2130968640, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895,
            2130968896
        };
        STYLEABLE_42_0 = new int[] {
            2130968638, 2130968639, 2130968665, 2130968791, 2130968943, 2130969048, 2130969718, 2130969847
        };
        STYLEABLE_43_0 = new int[] {
            2130968787, 2130968958, 2130968994, 2130969090, 2130969692, 2130969706
        };
        STYLEABLE_44_0 = new int[] {
            2130968671, 2130968672
        };
        // Seventeen values, with 2130968958 at position 4 and 2130969914 at position 16.
        STYLEABLE_45_0 = new int[] {
            16842766, 2130968658, 2130968659, 2130968687, 2130968958, 2130968972, 2130969001, 2130969002,
            2130969090, 2130969102, 2130969487, 2130969614, 2130969648, 2130969678, 2130969681, 2130969692,
            2130969914
        };
        // Single value 2130968671, the same number found at STYLEABLE_44_0[0].
        STYLEABLE_46_0 = new int[] {
            2130968671
        };
        STYLEABLE_47_0 = new int[] {
            2130969329, 2130969427
        };
        STYLEABLE_48_0 = new int[] {
            2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040
        };
        STYLEABLE_49_0 = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969032, 2130969041, 2130969042, 2130969043,
            2130969909
        };
        STYLEABLE_50_0 = new int[] {
            16843017, 16843264, 2130969044
        };
        STYLEABLE_51_0 = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        };
        STYLEABLE_52_0 = new int[] {
            16843173, 16844052
        };
        STYLEABLE_53_0 = new int[] {
            2130968630, 2130968705, 2130968863, 2130968885, 2130969560, 2130969649, 2130969650, 2130969651,
            2130969925
        };
        STYLEABLE_54_0 = new int[] {
            2130969562, 2130969564, 2130969565
        };
        STYLEABLE_55_0 = new int[] {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968887, 2130969046, 2130969511, 2130969513, 2130969902, 2130969904
        };
        STYLEABLE_56_0 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968887, 2130969046, 2130969511, 2130969513, 2130969902, 2130969904, 2130969927,
            2130969928, 2130969929, 2130969930
        };
        STYLEABLE_57_0 = new int[] {
            2130968887, 2130968938, 2130969046, 2130969339, 2130969513, 2130969576, 2130969578, 2130969579,
            2130969580, 2130969581, 2130969712, 2130969902
        };
        STYLEABLE_58_0 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968887, 2130969046, 2130969511, 2130969513, 2130969902, 2130969904, 2130969926,
            2130969927, 2130969928, 2130969929
        };
        STYLEABLE_59_0 = new int[] {
            2130969046, 2130969513, 2130969514, 2130969515, 2130969544, 2130969546, 2130969547, 2130969906,
            2130969907, 2130969908
        };
        STYLEABLE_60_0 = new int[] {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968668, 2130968669, 2130968670, 2130968731, 2130968844, 2130968845, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969389, 2130969390, 2130969391,
            2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969400,
            2130969401, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969486,
            2130969491, 2130969496, 2130969500
        };
        STYLEABLE_61_0 = new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968928, 2130968933, 2130969492, 2130969691
        };
        STYLEABLE_62_0 = new int[] {
            16842931, 16842996, 16842997, 16843137
        };
        STYLEABLE_63_0 = new int[] {
            2130969288, 2130969292
        };
        STYLEABLE_64_0 = new int[] {
            16843436, 16843437
        };
        STYLEABLE_65_0 = new int[] {
            2130968651, 2130968652, 2130968653, 2130968654
        };
        STYLEABLE_66_0 = new int[] {
            2130969454, 2130969455, 2130969456, 2130969457, 2130969458
        };
        STYLEABLE_67_0 = new int[] {
            16843296
        };
        // Twenty-one values: nine on the first line, eight on the second and four on the third,
        // giving positions 17 to 20 on that last line.
        STYLEABLE_68_0 = new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659, 2130968873,
            2130968958, 2130969272, 2130969274, 2130969275, 2130969276, 2130969279, 2130969280, 2130969648,
            2130969678, 2130969681, 2130969748, 2130969749
        };
        STYLEABLE_69_0 = new int[] {
            2130968734, 2130969673, 2130969711
        };
        // Ten values, eight on the first line and two on the second; 16843277 at position 0 and
        // 2130969531 at position 5 are the ones without constants.
        STYLEABLE_70_0 = new int[] {
            16843277, 2130968900, 2130968901, 2130968902, 2130968903, 2130969531, 2130969633, 2130969945,
            2130969946, 2130969947
        };
        STYLEABLE_71_0 = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130969312, 2130969322, 2130969323, 2130969330,
            2130969331, 2130969335
        };
        STYLEABLE_72_0 = new int[] {
            16843237, 2130968724, 2130968736, 2130968738, 2130968739, 2130968740, 2130969648, 2130969678,
            2130969681, 2130969741, 2130969748, 2130969749
        };
        // Holds the same two values as STYLEABLE_74_0 below, as a separate array.
        STYLEABLE_73_0 = new int[] {
            2130968719, 2130969915
        };
        STYLEABLE_74_0 = new int[] {
            2130968719, 2130969915
        };
        STYLEABLE_75_0 = new int[] {
            2130969678, 2130969681
        };
        // Three values; STYLEABLE_77_0 below repeats the last two after a different first value.
        STYLEABLE_76_0 = new int[] {
            16843958, 16844159, 2130969426
        };
        STYLEABLE_77_0 = new int[] {
            16842804, 16844159, 2130969426
        };
        STYLEABLE_78_0 = new int[] {
            2130968775, 2130969340
        };
        STYLEABLE_79_0 = new int[] {
            2130969525
        };
        STYLEABLE_80_0 = new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        STYLEABLE_81_0 = new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968629, 2130968848,
            2130969279, 2130969280, 2130969543, 2130969686, 2130969884
        };
        STYLEABLE_82_0 = new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969613, 2130969750
        };
        STYLEABLE_83_0 = new int[] {
            2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507
        };
        STYLEABLE_84_0 = new int[] {
            2130968631, 2130968938, 2130969510, 2130969512, 2130969576, 2130969902
        };
        STYLEABLE_85_0 = new int[] {
            2130969545, 2130969548
        };
        STYLEABLE_86_0 = new int[] {
            2130968635, 2130968886, 2130969348, 2130969508, 2130969511, 2130969693
        };
        STYLEABLE_87_0 = new int[] {
            2130968904, 2130969349
        };
        STYLEABLE_88_0 = new int[] {
            2130969802, 2130969803, 2130969804
        };
        STYLEABLE_89_0 = new int[] {
            16842964, 16842973, 16843039, 2130968958, 2130969055, 2130969311, 2130969313, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969332, 2130969335, 2130969493, 2130969678, 2130969681
        };
        STYLEABLE_90_0 = new int[] {
            2130968771, 2130969800
        };
        STYLEABLE_91_0 = new int[] {
            2130968935, 2130968936, 2130968937, 2130969424, 2130969482, 2130969490, 2130969516, 2130969529,
            2130969549, 2130969887, 2130969888, 2130969889
        };
        STYLEABLE_92_0 = new int[] {
            16843126, 16843465, 2130969559
        };
        STYLEABLE_93_0 = new int[] {
            2130969738
        };
        STYLEABLE_94_0 = new int[] {
            16842972, 16843551, 2130969388, 2130969511, 2130969923
        };
        STYLEABLE_95_0 = new int[] {
            2130969477
        };
        STYLEABLE_96_0 = new int[] {
            2130969498, 2130969919
        };
        STYLEABLE_97_0 = new int[] {
            2130969561, 2130969567
        };
        STYLEABLE_98_0 = new int[] {
            16842948, 16842987, 16842993, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
            2130969350, 2130969647, 2130969717, 2130969723
        };
        STYLEABLE_99_0 = new int[] {
            2130969301
        };
        STYLEABLE_100_0 = new int[] {
            2130968678
        };
        STYLEABLE_101_0 = new int[] {
            16842970, 16843039, 16843296, 16843364, 2130968777, 2130968840, 2130968906, 2130969050,
            2130969282, 2130969347, 2130969628, 2130969629, 2130969661, 2130969662, 2130969751, 2130969759,
            2130969924
        };
        // Ten values, all reachable through INDEX_102_0 to INDEX_102_9, ending with 2130968878.
        STYLEABLE_102_0 = new int[] {
            2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875, 2130968876,
            2130968877, 2130968878
        };
        STYLEABLE_103_0 = new int[] {
            2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130969678,
            2130969681, 2130969748, 2130969749
        };
        STYLEABLE_104_0 = new int[] {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969053, 2130969054, 2130969342, 2130969343,
            2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969856, 2130969857, 2130969858,
            2130969862, 2130969892, 2130969893, 2130969894, 2130969897
        };
        STYLEABLE_105_0 = new int[] {
            2130969714, 2130969715, 2130969716
        };
        // Eight values starting with 16843039, one for each of INDEX_106_0 to INDEX_106_7.
        STYLEABLE_106_0 = new int[] {
            16843039, 2130968611, 2130968632, 2130968655, 2130968658, 2130968659, 2130968958, 2130969483
        };
        STYLEABLE_107_0 = new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969598
        };
        STYLEABLE_108_0 = new int[] {
            16842960, 2130968846
        };
        // Same six values as STYLEABLE_8_0; the two arrays are distinct objects.
        STYLEABLE_109_0 = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        STYLEABLE_110_0 = new int[] {
            16843161
        };
        STYLEABLE_111_0 = new int[] {
            2130968907
        };
        STYLEABLE_112_0 = new int[] {
            16843044, 16843045, 16843074, 2130969695, 2130969721, 2130969765, 2130969766, 2130969770,
            2130969853, 2130969854, 2130969855, 2130969891, 2130969899, 2130969900
        };
        STYLEABLE_113_0 = new int[] {
            2130969915
        };
        STYLEABLE_114_0 = new int[] {
            16842754, 16842994, 16843087
        };
        // Twenty-six values on lines of eight, eight, eight and two, matching INDEX_115_0 to
        // INDEX_115_25.
        STYLEABLE_115_0 = new int[] {
            2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
            2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788,
            2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969797,
            2130969798, 2130969799
        };
        // Sixteen values, nine then seven; 2130969805 sits at position 14 and 2130969843 at 15.
        STYLEABLE_116_0 = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969033, 2130969042, 2130969805, 2130969843
        };
        STYLEABLE_117_0 = new int[] {
            2130969841
        };
        // Sixty-three values on eight lines, the last line holding seven, so positions run 0 to
        // 62.
        STYLEABLE_118_0 = new int[] {
            16842766, 16842906, 16843088, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
            2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968879, 2130968880,
            2130968881, 2130968882, 2130968883, 2130968884, 2130968964, 2130968965, 2130968966, 2130968967,
            2130968968, 2130968969, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981,
            2130968982, 2130968986, 2130969057, 2130969058, 2130969059, 2130969060, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969585,
            2130969586, 2130969587, 2130969610, 2130969611, 2130969612, 2130969678, 2130969681, 2130969733,
            2130969734, 2130969735, 2130969736, 2130969737, 2130969756, 2130969757, 2130969758
        };
        // Three values, one for each of INDEX_119_0 to INDEX_119_2.
        STYLEABLE_119_0 = new int[] {
            16842804, 2130968970, 2130968971
        };
        STYLEABLE_120_0 = new int[] {
            16842927, 16843072, 2130968713, 2130968785, 2130968786, 2130968849, 2130968850, 2130968851,
            2130968852, 2130968853, 2130968854, 2130969450, 2130969451, 2130969484, 2130969493, 2130969523,
            2130969524, 2130969598, 2130969752, 2130969753, 2130969754, 2130969866, 2130969868, 2130969869,
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875
        };
        STYLEABLE_121_0 = new int[] {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658
        };
        STYLEABLE_122_0 = new int[] {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
        };
        STYLEABLE_123_0 = new int[] {
            16842960, 2130968647, 2130968842, 2130968843, 2130968953, 2130969349, 2130969509, 2130969576,
            2130969724, 2130969901, 2130969903
        };
        STYLEABLE_124_0 = new int[] {
            2130968846, 2130969639, 2130969640, 2130969641, 2130969642
        };
        STYLEABLE_125_0 = new int[] {
            16842752, 16842970, 2130969563, 2130969566, 2130969845
        };
        STYLEABLE_126_0 = new int[] {
            16842964, 2130968658, 2130968659
        };
        STYLEABLE_127_0 = new int[] {
            16842948
        };
        // Final assignment in the block; after it every static field of the class has been given
        // its value, and the block ends.
        STYLEABLE_128_0 = new int[] {
            16842960, 16842994, 16842995
        };
    }
}
