/*
 * Read-only contract for title, description, slot name and validity.
 */
package ads.core;

public interface ContentMeta {
    String getTitle();

    String getDescription();

    String getSlotName();

    boolean isValid();
}
