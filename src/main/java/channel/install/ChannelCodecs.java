/*
 * Lazily created singleton holding one ChannelEncoder and one ChannelDecoder, both reporting
 * protocol "ATV". Encoding applies StringCodec.encode and then StringTransform.encode; decoding
 * applies StringTransform.decode first and StringCodec.decode second. The two chains must stay in
 * mirrored order for decoding to reverse encoding.
 */
package channel.install;

import codec.StringCodec;
import codec.StringTransform;

import protocol.ChannelDecoder;
import protocol.ChannelEncoder;

public class ChannelCodecs {

    public ChannelDecoder decoder = new ChannelDecoder() {
        @Override
        public String decode(String encrypted) {
            String s = StringTransform.decode(encrypted);
            return StringCodec.decode(s);
        }

        @Override
        public String getProtocol() {
            return "ATV";
        }
    };
    public ChannelEncoder encoder = new ChannelEncoder() {
        @Override
        public String encode(String data) {
            String e = StringCodec.encode(data);
            return StringTransform.encode(e);
        }

        @Override
        public String getProtocol() {
            return "ATV";
        }
    };


    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ChannelCodecs instance;

    public static ChannelCodecs getInstance() {
        // The outer check skips the lock once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ChannelCodecs.class) {
                if (instance == null) {
                    instance = new ChannelCodecs();
                }
            }
        }
        return instance;
    }

    public ChannelEncoder getEncoder() {
        return encoder;
    }

    public ChannelDecoder getDecoder() {
        return decoder;
    }
}
