// Written for the build: alvidex with the members its callers use.
package app;

public class alvidex {
    public static <R> R A0(java.util.ArrayList<java.lang.String> a0) { return null; }
    public static <R> R A1(java.lang.Object a0) { return null; }
    public static <R> R A2(java.lang.Object a0) { return null; }
    public static <R> R B1(java.lang.Object a0) { return null; }
    public static <R> R D2(java.lang.Object a0) { return null; }
    public static <R> R E1(int a0) { return null; }
    public static <R> R F1(java.lang.Object a0) { return null; }
    public static <R> R F2(java.lang.Object a0) { return null; }
    public static <R> R G1(java.lang.Object a0) { return null; }
    public static <R> R I(Object a0) { return null; }
    public static <R> R I1(java.lang.Object a0) { return null; }
    public static <R> R K1(java.lang.Object a0) { return null; }
    public static <R> R L1(int a0) { return null; }
    public static <R> R M1(java.lang.Object a0) { return null; }
    public static <R> R N1(java.lang.Object a0) { return null; }
    public static <R> R O1(java.lang.Object a0) { return null; }
    public static <R> R P1(java.lang.Object a0) { return null; }
    public static <R> R Q1(java.lang.Object a0) { return null; }
    public static <R> R S1(java.lang.Object a0) { return null; }
    public static <R> R T1(java.lang.Object a0) { return null; }
    public static <R> R V1(java.lang.Object a0) { return null; }
    public static <R> R W1(java.lang.Object a0) { return null; }
    public static <R> R Z1(java.lang.Object a0) { return null; }
    public static <R> R D(java.lang.Object a0) { return null; }
    public static <R> R Y1(java.lang.Object a0) { return null; }
}
