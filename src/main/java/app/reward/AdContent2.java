/*
 * Marker type joining AdInfo and Serializable without adding any members of its own.
 */
package app.reward;

import java.io.Serializable;

public interface AdContent2 extends AdInfo, Serializable {
}
