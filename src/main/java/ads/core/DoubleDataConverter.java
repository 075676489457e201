/*
 * Converts a string to a Double for BaseConverter2, falling back to 0.0 and logging a warning when
 * parsing fails.
 */
package ads.core;

public class DoubleDataConverter extends BaseConverter2 {
	@Override
	public Object convert(String value) {
		return this.toDouble(value);
	}

	/**
	 * A null input makes Double.parseDouble throw NullPointerException, which the second catch
	 * handles, so "abc" and null both yield 0.0, indistinguishable from a parsed "0".
	 */
	public Double toDouble(String value) {
		String message;
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			message = "convertStringToData NumberFormatException";
		} catch (Exception e) {
			message = "convertStringToData Exception";
		}

		Logger.warn("DoubleDataConverter", message);
		return 0.0D;
	}
}
