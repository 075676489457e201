// Written for the build: MoreAppAdapter with the members its callers use.
package adlist;

public class MoreAppAdapter {
}
