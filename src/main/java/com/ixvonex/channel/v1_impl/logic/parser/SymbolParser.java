/*
 * Shared base for the parsers. parse implementations fill referrer and resultMap, and get reads
 * from that map. get returns null for an empty key or before any parse has produced a map.
 */
package com.ixvonex.channel.v1_impl.logic.parser;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.logic.i.IParser;

import java.util.Map;

public abstract class SymbolParser implements IParser {
    public String referrer = null;
    public Map<String, String> resultMap = null;

    @Override
    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (resultMap == null) {
            return null;
        }
        return resultMap.get(key);
    }

    @Override
    public String getReferrer() {
        return referrer;
    }

}
