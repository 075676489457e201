/*
 * Contract for reading a channel block from a file path, either as a string or as a key/value map
 * built with the given decode flag and decoders.
 */
package com.ixvonex.channel.v1_impl.reader;

import com.ixvonex.modularization.IKeepAutoService;

import java.util.List;
import java.util.Map;

import protocol.ChannelDecoder;

public interface ISPWalleReader extends IKeepAutoService {

    String read(String filePath);

    Map<String, String> read2Map(String filePath, boolean urlDecode,
            List<ChannelDecoder> decoders);
}
