package protocol;

/**
 * Turns a channel value written by the ChannelEncoder of the same protocol back into its text.
 */
public interface ChannelDecoder {
    String decode(String encrypted);

    String getProtocol();
}
