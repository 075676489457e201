package com.google.android.exoplayer2.source.dash;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

/**
 * The package-level members of DefaultDashChunkSource.RepresentationHolder that the app's DASH
 * chunk cache (dash.cache.DashChunkSource) reads: its chunk extractor, and a copy of the holder
 * with another representation (and that representation's own segment index).
 */
public final class RepresentationHolders {
    private RepresentationHolders() {
    }

    @Nullable
    public static ChunkExtractor chunkExtractor(DefaultDashChunkSource.RepresentationHolder holder) {
        return holder.chunkExtractor;
    }

    public static DefaultDashChunkSource.RepresentationHolder withRepresentation(
            DefaultDashChunkSource.RepresentationHolder holder, long periodDurationUs, Representation representation) {
        return new DefaultDashChunkSource.RepresentationHolder(periodDurationUs, representation, holder.selectedBaseUrl,
                holder.chunkExtractor, 0, representation.getIndex());
    }
}
