// Written for the build: a_2 with the members its callers use.
package i0;

public interface a_2 {
}
