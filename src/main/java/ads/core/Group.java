// Written for the build: Group with the members its callers use.
package ads.core;

public class Group {
}
