/*
 * Extends the library's default track selector so that stored overrides and language preferences
 * steer video and text choices, and the library's own selection runs whenever they yield nothing.
 * Each selection pass goes through selectAllTracks, which first rebuilds the parameters with the
 * preferred MIME types from settings, then reaches the overridden video and text selection
 * methods. Video choices are recorded by selectVideoTrack(IBusinessMediaTag) through putOverride
 * into the shared overrides map, keyed by the renderer's TrackGroupArray, and read back by V
 * through getOverride on the next pass. putOverride and setPreferredLanguage call invalidate when
 * a value changes, which makes the player run selection again so that the new value takes effect.
 */
package app.media.util;

import android.content.Context;
import android.util.Pair;

import caption.MediaFormat;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag;

import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;

import java.util.HashMap;

import media.retry.PlayerHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;

import androidx.core.util.ObjectsCompat;

import settings.PlayerSettings;

import timber.log.Timber;

public class CustomTrackSelector extends DefaultTrackSelector {

    /**
     * A sentinel compared by identity in V. Only this instance means "use default selection"; a
     * fresh SelectionOverride(0) is treated as a real override.
     */
    public static final DefaultTrackSelector.SelectionOverride DEFAULT_OVERRIDE = new DefaultTrackSelector.SelectionOverride(0);

    /**
     * Stays null until setPreferredLanguage is called. Because that method rejects null, the field
     * never returns to null once set. selectTextTrack compares it with each caption format's
     * language.
     */
    public String preferredLanguage;

    /**
     * Values are either DEFAULT_OVERRIDE or a group and track index pair. An entry only takes
     * effect while selection is given a key equal to the stored one. No code in this class removes
     * entries.
     */
    public HashMap<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = new HashMap<>();

    /**
     * Must be static because the constructor calls it before super. It starts from the device's
     * captioning settings for text language and uses the physical display size as the viewport,
     * then layers the preferred MIME types from settings on top.
     */
    public static DefaultTrackSelector.Parameters buildParameters(Context context) {
        DefaultTrackSelector.Parameters.Builder builder = new DefaultTrackSelector.Parameters.Builder(context).setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(context).setViewportSizeToPhysicalDisplaySize(context, false);
        applyPreferredMimeTypes(App.getInstance(), builder);
        return builder.build();
    }

    public CustomTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        super(buildParameters(context), trackSelectionFactory);
    }

    /**
     * A null id never matches, so with no preferred language nothing is forced. Case is ignored:
     * a format keeps its language lower-cased.
     */
    public static boolean matchesId(Format format, String id) {
        return id != null && id.equalsIgnoreCase(format.language);
    }

    /**
     * A preferred format that is null leaves the builder's existing MIME preference unchanged. The
     * same builder is returned so that calls can be chained.
     */
    public static DefaultTrackSelector.Parameters.Builder applyPreferredMimeTypes(Context context, DefaultTrackSelector.Parameters.Builder builder) {
        MediaFormat video = PlayerSettings.getPreferredVideoFormat(context);
        MediaFormat audio = PlayerSettings.getPreferredAudioFormat(context);
        if (video != null) builder.setPreferredVideoMimeType(video.mimeType);
        if (audio != null) builder.setPreferredAudioMimeType(audio.mimeType);
        return builder;
    }

    @Override
    public ExoTrackSelection.Definition[] selectAllTracks(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] rendererMixedMimeTypeAdaptationSupports,
            DefaultTrackSelector.Parameters params
    ) throws ExoPlaybackException {
        // 轨道选择注入偏好的 mimeType 参数
        PlayAnalyticsCollector.MediaSourceLog.onPreparePeriodEnd();
        // Every pass re-derives the MIME preferences from settings on a copy of params. A settings
        // change therefore shows up at the next reselection without the selector's stored
        // parameters being replaced. The analytics hook runs before any track is chosen.
        return super.selectAllTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports,
            applyPreferredMimeTypes(App.getInstance(), params.buildUpon()).build());
    }

    /**
     * A caption track in the preferred language is taken first; without one the library's own
     * scoring picks the track.
     */
    @Override
    protected Pair<ExoTrackSelection.Definition, Integer> selectTextTrack(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports,
            DefaultTrackSelector.Parameters params,
            String selectedAudioLanguage
    ) throws ExoPlaybackException {
        // Text renderers are tried in order. The first one that holds a matching caption returns,
        // and a renderer without a match moves the search on to the next one.
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_TEXT) {
                continue;
            }
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
            int[][] formatSupport = rendererFormatSupports[rendererIndex];

            // Stays -1 and null until a matching track is seen.
            int selectedTrackIndex = -1;
            TrackGroup selectedGroup = null;

            // Scan through all text tracks to find the one that should be selected.
            for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                TrackGroup trackGroup = groups.get(groupIndex);
                int[] trackFormatSupport = formatSupport[groupIndex];
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    // Unsupported tracks are passed over unless the parameters allow exceeding
                    // renderer capabilities.
                    if (isSupported(trackFormatSupport[trackIndex], params.exceedRendererCapabilitiesIfNecessary)) {

                        Format format = trackGroup.getFormat(trackIndex);

                        // 如果符合偏好，修改 selectedTrack
                        if (matchesId(format, preferredLanguage)) {
                            selectedTrackIndex = trackIndex;
                            selectedGroup = trackGroup;
                            // This break leaves only the inner loop. Later groups can still
                            // replace this pick with another id match.
                            break;
                        }
                    }
                }
            }

            // Example with preferredLanguage "en" and groups [en] and [fr, EN]: group 0 track 0 is
            // picked first, and then group 1 track 1 replaces it, so the last group that holds a
            // match wins.
            if (selectedGroup != null) {
                return Pair.create(
                        new ExoTrackSelection.Definition(selectedGroup, selectedTrackIndex),
                        rendererIndex);
            }
        }
        // The audio language is passed on so that the library can still pair the captions with the
        // chosen audio.
        return super.selectTextTrack(mappedTrackInfo, rendererFormatSupports, params, selectedAudioLanguage);
    }

    /**
     * Each video renderer's groups go through the stored override and the language preference;
     * the first renderer that yields a selection wins, otherwise the library selects.
     */
    @Override
    protected Pair<ExoTrackSelection.Definition, Integer> selectVideoTrack(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] mixedMimeTypeSupports,
            DefaultTrackSelector.Parameters params
    ) throws ExoPlaybackException {
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_VIDEO) {
                continue;
            }
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if (groups.isEmpty()) {
                continue;
            }
            // Only video renderers that have at least one group get here. This renderer's row of
            // format support is passed so that findPreferredTrack can check each track.
            ExoTrackSelection.Definition definition = V(groups, rendererFormatSupports[rendererIndex], params);
            if (definition != null) {
                return Pair.create(definition, rendererIndex);
            }
        }
        return super.selectVideoTrack(mappedTrackInfo, rendererFormatSupports, mixedMimeTypeSupports, params);
    }

    /** The override or preferred track for one renderer's groups, or null for the library's choice. */
    public ExoTrackSelection.Definition V(
            TrackGroupArray groups, int[][] formatSupport,
            DefaultTrackSelector.Parameters params
    ) {
        // 选择指定清晰度
        DefaultTrackSelector.SelectionOverride override = getOverride(groups);
        // A stored override leads to one of three results. DEFAULT_OVERRIDE gives null. An
        // override whose group index is in range and whose group is non-empty gives its own
        // tracks, for example (0, 2) becomes group 0 track 2. Any other override also gives null.
        // When an override exists, the language path below is never reached.
        if (override != null) {
            if (override != DEFAULT_OVERRIDE) {
                if (override.groupIndex < groups.length) {
                    TrackGroup group = groups.get(override.groupIndex);
                    if (group.length > 0) {
                        return new ExoTrackSelection.Definition(group, override.tracks);
                    }
                }
            }
            // The library's adaptive selection applies.
            return null;
        }
        // 选择音轨
        boolean isOnPopup = PlayerHolder.getPlayerType() == MainPlayer.PlayerType.POPUP;
        String language = PlayerSettings.getPreferredAudioLanguage(App.getInstance(), isOnPopup);
        if (language == null) {
            return null;
        }
        // A null result here, like a missing language, leaves the choice to the library.
        ExoTrackSelection.Definition trackSelection = findPreferredTrack(groups, formatSupport, params, language);
        if (trackSelection == null) {
            return null;
        }
        return trackSelection;
    }

    /**
     * Returns at once the first supported, labelled track whose container MIME type heads
     * preferredVideoMimeTypes and whose label equals the language exactly. Failing that, it
     * returns the last track whose label matches by prefix, or null if no track does. Tracks
     * carrying role flag 0x4000 are skipped before any other test.
     */
    public final ExoTrackSelection.Definition findPreferredTrack(TrackGroupArray groups, int[][] formatSupport,
                                                     DefaultTrackSelector.Parameters params, String preferredLanguage) {
        int selectedTrackIndex = -1;
        TrackGroup selectedGroup = null;
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup trackGroup = groups.get(groupIndex);
            int[] trackFormatSupport = formatSupport[groupIndex];
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                Format format = trackGroup.getFormat(trackIndex);
                // 跳过带 0x4000 角色标记的轨道
                if ((format.roleFlags & 0x4000) != 0) {
                    continue;
                }
                if (isSupported(trackFormatSupport[trackIndex], params.exceedRendererCapabilitiesIfNecessary)
                        && format.label != null) {
                    // An index of 0 means the track's container type is the first preference. A
                    // type that is later in the list, or missing from it (index -1), can only win
                    // through the prefix match below.
                    if (params.preferredVideoMimeTypes.indexOf(format.containerMimeType) == 0
                            && ObjectsCompat.equals(format.label, preferredLanguage)) {
                        // 当前轨道是最优的
                        return new ExoTrackSelection.Definition(trackGroup, trackIndex);
                    }

                    // 当前轨道非最优，判断是否模糊匹配
                    boolean hasFuzzyMatch = format.label.startsWith(preferredLanguage) || preferredLanguage.startsWith(format.label);
                    if (hasFuzzyMatch) {
                        selectedGroup = trackGroup;
                        selectedTrackIndex = trackIndex;
                    }

                }
            }
        }
        return selectedGroup == null
                ? null
                : new ExoTrackSelection.Definition(selectedGroup, selectedTrackIndex);
    }

    /**
     * 返回给定 {@link TrackGroupArray} 的覆盖。
     */
    public final DefaultTrackSelector.SelectionOverride getOverride(TrackGroupArray groups) {
        // A null result means no override is stored. V treats that differently from
        // DEFAULT_OVERRIDE, which hands the choice back to the library.
        return overrides.get(groups);
    }

    public String getPreferredLanguage() {
        return this.preferredLanguage;
    }

    /**
     * Walks the renderers' selections in order and stops at the first non-null selection with a
     * non-empty group whose first format is audio. The sample MIME type is checked first, and the
     * container type if the sample type is absent. It reports whether that selection is adaptive,
     * and returns false when no audio selection is found.
     */
    public boolean hasMatchingTrack(TrackGroupArray groups, TrackSelectionArray selection) {

        boolean hasAudioGroup = false;

        for (int rendererIndex = 0; rendererIndex < selection.length; rendererIndex++) {
            TrackSelection selectedSelection = selection.get(rendererIndex);
            if (selectedSelection != null) {
                TrackGroup rendererGroup = selectedSelection.getTrackGroup();
                if (rendererGroup.length == 0) continue;

                Format format = rendererGroup.getFormat(0);
                String mimeType = format.sampleMimeType != null ? format.sampleMimeType : format.containerMimeType;

                // 只比较第一个音频选择
                if (MimeTypes.isAudio(mimeType)) {
                    return selectedSelection instanceof AdaptiveTrackSelection;
                }
            }
        }

        return hasAudioGroup;
    }

    /**
     * Does nothing until a mapping exists, that is, until at least one selection pass has run.
     * Only renderers of type 2 that have groups are handled. A stored match returns from the whole
     * method, so later renderers are not visited.
     */
    public void selectVideoTrack(IBusinessMediaTag mediaTag) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return;
        int rendererCount = mappedTrackInfo.getRendererCount();
        int currentRendererIndex = 0;
        for (; currentRendererIndex < rendererCount ; currentRendererIndex++) {
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(currentRendererIndex);
            if (groups.isEmpty()) {
                continue;
            }
            if (mappedTrackInfo.getRendererType(currentRendererIndex) == 2) {
                // Video track
                if (mediaTag == null) {
                    // 没有指定清晰度，选择默认轨道
                    putOverride(groups, DEFAULT_OVERRIDE);
                } else {
                    // 在同尺寸内寻找完全匹配的（codec，bitrate）
                    DefaultTrackSelector.SelectionOverride matchedOverride = null;
                    Format matchedFormat = null;
                    int groupLoopIndex = 0;
                    for (; groupLoopIndex < groups.length; groupLoopIndex++) {
                        TrackGroup group = groups.get(groupLoopIndex);
                        int trackLoopIndex = 0;
                        for (; trackLoopIndex < group.length; trackLoopIndex++) {
                            Format format = group.getFormat(trackLoopIndex);

                            // The size must match exactly. For example, a 1280x720 tag only
                            // considers formats with width 1280 and height 720.
                            if (format.width == mediaTag.getWidth()
                                    && format.height == mediaTag.getHeight()) {
                                // 尺寸匹配，进一步判断是否完全匹配
                                int support = mappedTrackInfo.getTrackSupport(
                                        currentRendererIndex, groupLoopIndex, trackLoopIndex);
                                // 可以播放
                                if (support == 4) {
                                    // ObjectsCompat.equals lets two null codecs count as equal.
                                    // The bitrate must match exactly.
                                    if (ObjectsCompat.equals(mediaTag.getCodec(), format.codecs)
                                            && mediaTag.getBitrate() == format.bitrate) {
                                        Timber.tag("CustomTrackSelector")
                                                .i("selectVideoTrack - codecs match, format: %s", Format.toLogString(format));
                                        putOverride(groups, new DefaultTrackSelector.SelectionOverride(groupLoopIndex, trackLoopIndex));
                                        return;
                                    } else if (matchedOverride == null){
                                        matchedOverride = new DefaultTrackSelector.SelectionOverride(groupLoopIndex, trackLoopIndex);
                                        matchedFormat = format;
                                    }
                                } else {
                                    Timber.tag("CustomTrackSelector")
                                            .w("selectVideoTrack - format not support(%s), format: %s",
                                                    support, Format.toLogString(format));
                                }
                            }
                        }
                    }
                    // 如果没有完全匹配的轨道，选择一个最符合的
                    if (matchedOverride != null) {
                        Timber.tag("CustomTrackSelector")
                                .i("selectVideoTrack - size match, format: %s", Format.toLogString(matchedFormat));
                        putOverride(groups, matchedOverride);
                        return;
                    } else {
                        Timber.tag("CustomTrackSelector")
                                .w("selectVideoTrack - no such track, quality: " +
                                                "%s, w: %s, h: %s, mime: %s, itag: %s",
                                        mediaTag.getQualityLabel(),
                                        mediaTag.getWidth(),
                                        mediaTag.getHeight(),
                                        mediaTag.getMimeType(),
                                        mediaTag.getItag()
                                );
                        // With no playable track of that size, DEFAULT_OVERRIDE returns the choice
                        // to the library, and the loop continues to any later renderer.
                        putOverride(groups, DEFAULT_OVERRIDE);
                    }
                }
            }
        }
    }

    /**
     * 选用偏好音轨
     */
    public void setPreferredLanguage(String preferredLanguage) {
        // A null language throws. The same language as the current one returns without calling
        // invalidate, which avoids a needless reselection.
        if (Assertions.checkNotNull(preferredLanguage).equals(this.preferredLanguage)) return;
        this.preferredLanguage = preferredLanguage;
        invalidate();
    }

    public final void putOverride(TrackGroupArray groups, DefaultTrackSelector.SelectionOverride override) {
        // invalidate runs only when the stored value differs by equals. Putting the same override
        // again therefore does not start a new selection pass.
        if (!ObjectsCompat.equals(overrides.get(groups), override)) {
            overrides.put(groups, override);
            invalidate();
        }
    }
}
