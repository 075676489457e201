// Written for the build: ChainBuilder with the members its callers use.
package ads;

public class ChainBuilder {
    public boolean execute() { return false; }
}
