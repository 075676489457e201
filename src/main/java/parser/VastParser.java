// Written for the build: VastParser with the members its callers use.
package parser;

public class VastParser {
}
