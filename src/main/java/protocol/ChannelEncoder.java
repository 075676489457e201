package protocol;

/**
 * Encodes a channel value before it is written into an APK or a referrer; the protocol names the
 * ChannelDecoder that reads it back.
 */
public interface ChannelEncoder {
    String encode(String data);

    String getProtocol();
}
