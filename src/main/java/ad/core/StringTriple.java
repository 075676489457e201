/*
 * Immutable holder of three strings with no validation; the one-argument of leaves second and
 * third null, so readers must handle null there.
 */
package ad.core;

public final class StringTriple {

    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static StringTriple of(String first) {
        return new StringTriple(first, null, null);
    }

    public static StringTriple of(String first, String second, String third) {
        return new StringTriple(first, second, third);
    }
}
