/*
 * Declares no members, so a type implements it only as a marker.
 */
package ads.core;

public interface EmptyMarker {
}
