/*
 * Exposes whether an implementer is currently open, as a read-only flag.
 */
package openable

public interface Openable {
    public val isOpen: Boolean
}
