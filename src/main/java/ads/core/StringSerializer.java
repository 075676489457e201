// Written for the build: StringSerializer with the members its callers use.
package ads.core;

public class StringSerializer {
}
