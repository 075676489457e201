package protocol;

import java.util.List;

/**
 * Supplies extra channel decoders besides the built-in "ATV" one (see ChannelReferrers).
 */
public interface DecoderFactory {
    List<ChannelDecoder> get();
}
