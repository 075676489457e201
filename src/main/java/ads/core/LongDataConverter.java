/*
 * Parses a string as a long for the generic convert entry point. When parsing fails, it logs a
 * warning and returns 0 instead of throwing.
 */
package ads.core;

public class LongDataConverter extends DataConverter {
    @Override
    public Object convert(String str) {
        return this.convertToLong(str);
    }

    public Long convertToLong(String str) {
        // The message changes only for NumberFormatException, e.g. "12a". Either way 0 is
        // returned, so a real 0 and a failure look alike.
        String m = "convertStringToData Exception";
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException ignore) {
            m = "convertStringToData NumberFormatException";
        } catch (Exception ignore2) {
        }
        Logger.warn("LongDataConverter", m);
        return 0L;
    }
}
