/*
 * Holds a replaceable ConfigBuilder delegate. merge installs the new one and hands back the
 * previous one, which may be null.
 */
package ads.core;

public abstract class DelegatingHolder implements ConfigBuilder {
    public ConfigBuilder delegate;

    @Override
    public ConfigBuilder merge(ConfigBuilder newConfig) {
        ConfigBuilder prev = this.delegate;
        this.delegate = newConfig;
        return prev;
    }
}
