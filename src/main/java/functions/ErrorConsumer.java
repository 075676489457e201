package functions;

/** Takes one value, such as an error nobody else handled. */
public interface ErrorConsumer<T> {
    void accept(T value);
}
