// Written for the build: SerializeDecorator with the members its callers use.
package ads.core;

public class SerializeDecorator {
    public <R> R decorate(Object a0) { return null; }
}
