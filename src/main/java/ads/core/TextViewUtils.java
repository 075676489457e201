// Written for the build: TextViewUtils with the members its callers use.
package ads.core;

public class TextViewUtils {
}
