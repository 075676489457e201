/*
 * Static helpers that build the decoder list and choose an encoder for channel data. getDecoders
 * puts the built-in ChannelCodecs decoder first and appends any decoders from the configured
 * factory; selectReferrer returns null when disabled, and otherwise the given encoder or the
 * built-in one.
 */
package channel.install;

import com.ixvonex.channel.v1_impl.host.ISPInstallConfig;

import protocol.ChannelDecoder;
import protocol.ChannelEncoder;
import protocol.DecoderFactory;

import java.util.ArrayList;
import java.util.List;

public class ChannelReferrers {
    /**
     * 获取解码器
     */
    public static List<ChannelDecoder> getDecoders() {
        DecoderFactory factory = ISPInstallConfig.Companion.getChannelDecoderFactory();
        List<ChannelDecoder> decoders = new ArrayList<>();
        // Added before the factory check, so the list is never empty and the built-in decoder
        // comes first even when the factory or its result is null.
        decoders.add(ChannelCodecs.getInstance().getDecoder());
        if (factory == null) {
            return decoders;
        }
        List<ChannelDecoder> externals = factory.get();
        if (externals != null && !externals.isEmpty()) {
            decoders.addAll(externals);
        }
        return decoders;
    }


    /**
     * 选择有效的编码器
     */
    public static ChannelEncoder selectReferrer(boolean enable, ChannelEncoder encoder) {
        // enable is checked before encoder, so a non-null encoder is still discarded when enable
        // is false.
        if (!enable) {
            return null;
        }
        if (encoder == null) {
            return ChannelCodecs.getInstance().getEncoder();
        }
        return encoder;
    }
}
