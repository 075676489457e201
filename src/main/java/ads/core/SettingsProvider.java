/*
 * Declares getters and setters for two string settings values.
 */
package ads.core;

public interface SettingsProvider {
    String getFirstValue();

    void setFirstValue(String value);

    String getSecondValue();

    void setSecondValue(String value);
}
