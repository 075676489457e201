/*
 * Parses a string into a Float for the converter base class, logging a warning and returning 0
 * when parsing fails.
 */
package ads.core;

public class FloatDataConverter extends BaseConverter2 {

    @Override
    public Object convert(String strValue) {
        return convertToFloat(strValue);
    }

    // To float
    public Float convertToFloat(String strValue) {
        // A null string makes parseFloat throw NullPointerException, which the general catch also
        // turns into 0.
        try {
            return Float.parseFloat(strValue);
        } catch (NumberFormatException e) {
            Logger.warn(
                "FloatDataConverter",
                "convertStringToData NumberFormatException");
        } catch (Exception e) {
            Logger.warn("FloatDataConverter",
                "convertStringToData Exception");
        }
        return 0f;
    }
}
