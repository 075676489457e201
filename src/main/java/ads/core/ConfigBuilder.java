package ads.core;

/**
 * Builder of key-value configuration; setters return a builder so calls can be chained.
 */
public interface ConfigBuilder {
    /**
     * 添加 KV 对
     */
    ConfigBuilder setPair(String key, String value);

    /**
     * 通知结果
     */
    void notifyResult(LogEntry entry, int i, String message);

    /**
     * Combines another builder into this one and returns the builder to keep using.
     */
    ConfigBuilder merge(ConfigBuilder builder);
}
