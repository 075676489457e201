package channelutil;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import protocol.ChannelDecoder;
import protocol.ChannelEncoder;

/**
 * Reads and writes the channel key/value text of zip comments ("NMTP:k=v`k=v"), Walle blocks
 * (JSON) and referrers ("k=v&k=v"). An encoded value is "&lt;protocol&gt;:&lt;encoded&gt;"; the
 * decoder of that protocol reads it back, values of unknown protocols stay as they are.
 */
public final class NmtpParser {
    private static final String UTF8 = "UTF-8";

    private NmtpParser() {
    }

    /** A whole text that was URL-encoded: escapes and no '=' left in clear. */
    public static boolean needsDecode(String source) {
        return source != null && source.contains("%") && !source.contains("=");
    }

    public static String decode(String source) {
        if (source == null) {
            return null;
        }
        try {
            return URLDecoder.decode(source, UTF8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return source;
        }
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, UTF8);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static Map<String, String> parse(String source, char first, char second, boolean isUrlDecoded,
            List<ChannelDecoder> decoders) {
        return splitToMap(source, first, second, isUrlDecoded, decoders);
    }

    /** Null for an empty text; pairs without the second separator are skipped. */
    public static Map<String, String> splitToMap(String source, char first, char second, boolean isUrlDecoded,
            List<ChannelDecoder> decoders) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : source.split(java.util.regex.Pattern.quote(String.valueOf(first)))) {
            int at = pair.indexOf(second);
            if (at <= 0) {
                continue;
            }
            String value = pair.substring(at + 1);
            map.put(pair.substring(0, at), decodeValue(isUrlDecoded ? decode(value) : value, decoders));
        }
        return map;
    }

    /** Null for a text that is not a JSON object. */
    public static Map<String, String> jsonToMap(String json, boolean isUrlDecoded, List<ChannelDecoder> decoders) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String value = object.optString(key);
                map.put(key, decodeValue(isUrlDecoded ? decode(value) : value, decoders));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Walle blocks hold JSON. */
    public static Map<String, String> parseToMap(String data, boolean isUrlDecoded, List<ChannelDecoder> decoders) {
        return jsonToMap(data, isUrlDecoded, decoders);
    }

    public static String decodeValue(String value, List<ChannelDecoder> decoders) {
        if (value == null || decoders == null) {
            return value;
        }
        for (ChannelDecoder decoder : decoders) {
            String prefix = decoder.getProtocol() + ":";
            if (value.startsWith(prefix)) {
                String decoded = decoder.decode(value.substring(prefix.length()));
                return decoded == null ? value : decoded;
            }
        }
        return value;
    }

    /** Without an encoder the value is URL-encoded, so separators inside it stay harmless. */
    public static String encodeValue(String value, ChannelEncoder encoder) {
        if (value == null) {
            return null;
        }
        if (encoder == null) {
            return urlEncode(value);
        }
        String encoded = encoder.encode(value);
        return TextUtils.isEmpty(encoded) ? null : encoder.getProtocol() + ":" + encoded;
    }

    public static String join(Map<String, String> map, String prefix, char first, char second) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        boolean more = false;
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (more) {
                sb.append(first);
            }
            sb.append(e.getKey()).append(second).append(e.getValue());
            more = true;
        }
        return sb.toString();
    }

    public static String serialize(Map<String, String> map) {
        return map == null || map.isEmpty() ? "" : new JSONObject(map).toString();
    }

    private static String appendPairs(String base, char sep, Map<String, String> kvs, ChannelEncoder encoder) {
        StringBuilder sb = new StringBuilder(base == null ? "" : base);
        if (kvs == null) {
            return sb.toString();
        }
        for (Map.Entry<String, String> e : kvs.entrySet()) {
            String value = encodeValue(e.getValue(), encoder);
            if (TextUtils.isEmpty(e.getKey()) || TextUtils.isEmpty(value)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(sep);
                sep = '&';
            }
            sb.append(e.getKey()).append('=').append(value);
        }
        return sb.toString();
    }

    /** "utm_source=a" plus kvs gives "utm_source=a&k=v". */
    public static String buildReferrer(String richReferrer, Map<String, String> kvs, ChannelEncoder encoder) {
        return appendPairs(richReferrer, '&', kvs, encoder);
    }

    /** "https://host/app.apk" plus kvs gives "https://host/app.apk?k=v&k2=v2". */
    public static String buildApkUrl(String apk, Map<String, String> kvs, ChannelEncoder encoder) {
        return appendPairs(apk, apk != null && apk.contains("?") ? '&' : '?', kvs, encoder);
    }
}
