package app.media.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import caption.ByteFormatter;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag;

import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;

import java.util.HashMap;

import media.retry.PlayerHolder;

import rd.f_2;
import rd.j_2;
import rd.n_2;

import settings.PlayerSettings;

import vb.k1_2;
import vb.r_2;

import vd.x_2;

import yc.b1_2;
import yc.d1_2;

/**
 * Track selector that adds preferred MIME types, a preferred audio language and per-group
 * overrides to the base selection.
 */
public class CustomTrackSelector extends f_2 {

    /**
     * A sentinel compared by identity in V. Only this instance means "use default selection"; a
     * fresh f_3(0) is treated as a real override.
     */
    public static final f_2.f_3 DEFAULT_OVERRIDE = new f_2.f_3(0);

    public String preferredLanguage;

    /**
     * Keyed by track groups. Entries are written only through putOverride, which skips writes that
     * change nothing.
     */
    public HashMap<d1_2, f_2.f_3> overrides = new HashMap<>();

    public static f_2.d_2 buildParameters(Context context) {
        f_2.e_2 builder = new f_2.e_2().E(context).J(context, false);
        applyPreferredMimeTypes(App.getInstance(), builder);
        return builder.y();
    }

    public CustomTrackSelector(Context context, j_2.b_2 trackSelectionFactory) {
        super(buildParameters(context), trackSelectionFactory);
    }

    /**
     * A null id never matches, so with no preferred language nothing is forced.
     */
    public static boolean matchesId(k1_2 format, String id) {
        return id != null && TextUtils.equals(id, format.c);
    }

    public static f_2.e_2 applyPreferredMimeTypes(Context context, f_2.e_2 builder) {
        ByteFormatter video = PlayerSettings.getPreferredVideoFormat(context);
        ByteFormatter audio = PlayerSettings.getPreferredAudioFormat(context);
        // A null preference leaves the builder's existing setting untouched.
        if (video != null) builder.p0(video.mimeType);
        if (audio != null) builder.m0(audio.mimeType);
        return builder;
    }

    @Override
    public j_2.a_2[] Q(
            rd.l_2.a_2 mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] rendererMixedMimeTypeAdaptationSupports,
            f_2.d_2 params
    ) throws r_2 {
        // 轨道选择注入偏好的 mimeType 参数
        PlayAnalyticsCollector.MediaSourceLog.onPreparePeriodEnd();
        // Preferred MIME types are re-read on every selection, so a settings change applies
        // without rebuilding the selector.
        return super.Q(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports,
            applyPreferredMimeTypes(App.getInstance(), params.c()).y());
    }

    @Override
    public Pair<j_2.a_2, f_2.g_2> U(
            d1_2 groups,
            int[][] formatSupport,
            f_2.d_2 params,
            String selectedAudioLanguage
    ) {

        // Stays -1 and null until a playable track is seen. With none found, the method returns
        // null.
        int selectedTrackIndex = -1;
        b1_2 selectedGroup = null;
        f_2.g_2 selectedTrackScore = null;

        // Scan through all audio tracks to find the one that should be selected.
        for (int groupIndex = 0; groupIndex < groups.a; groupIndex++) {
            b1_2 trackGroup = groups.b(groupIndex);
            int[] trackFormatSupport = formatSupport[groupIndex];
            for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                if (f_2.G(trackFormatSupport[trackIndex], params.J)) {

                    k1_2 format = trackGroup.b(trackIndex);
                    f_2.g_2 trackScore
                            = new f_2.g_2(format, params, trackFormatSupport[trackIndex], selectedAudioLanguage);

                    // 如果符合偏好，修改 selectedTrack
                    if (matchesId(format, preferredLanguage)) {
                        selectedTrackIndex = trackIndex;
                        selectedGroup = trackGroup;
                        selectedTrackScore = trackScore;
                        // This break leaves only the inner loop. Later groups can still replace
                        // this pick, either with a higher-scoring track or another id match.
                        break;
                    }

                    // Only tracks whose score has flag a set compete. The strict comparison keeps
                    // the earliest of equally scored tracks.
                    if (trackScore.a
                            && (selectedTrackScore == null || trackScore.compareTo(selectedTrackScore) > 0)) {
                        selectedTrackIndex = trackIndex;
                        selectedGroup = trackGroup;
                        selectedTrackScore = trackScore;
                    }
                }
            }
        }

        return selectedGroup == null
                ? null
                : Pair.create(
                new j_2.a_2(selectedGroup, selectedTrackIndex),
                vd.a_2.e(selectedTrackScore));
    }

    @Override
    public j_2.a_2 V(
            d1_2 groups, int[][] formatSupport, int mixedMimeTypeAdaptationSupport,
            f_2.d_2 params, boolean enableAdaptiveTrackSelection
    ) throws r_2 {
        // 选择指定清晰度
        f_2.f_3 override = getOverride(groups);
        // An override takes priority over the language preference. A null override, meaning none
        // stored for these groups, falls through to the language path.
        if (override != null) {
            if (override != DEFAULT_OVERRIDE) {
                // An override whose group index is out of range, or whose group is empty, falls
                // back to default selection.
                if (override.a < groups.a) {
                    b1_2 group = groups.b(override.a);
                    if (group.a > 0) {
                        return new j_2.a_2(group, override.b);
                    }
                }
            }
            // Adaptive selection is forced on here, whatever the caller passed.
            return super.V(groups, formatSupport, mixedMimeTypeAdaptationSupport, params, true);
        }
        // 选择音轨
        boolean isOnPopup = PlayerHolder.getPlayerType() == MainPlayer.PlayerType.POPUP;
        String language = PlayerSettings.getPreferredAudioLanguage(App.getInstance(), isOnPopup);
        if (language == null) {
            return super.V(groups, formatSupport, mixedMimeTypeAdaptationSupport, params, true);
        }
        j_2.a_2 trackSelection = findPreferredTrack(groups, formatSupport, params, language);
        if (trackSelection == null) {
            // Only this fallback keeps the caller's adaptive flag.
            return super.V(groups, formatSupport, mixedMimeTypeAdaptationSupport, params, enableAdaptiveTrackSelection);
        }
        return trackSelection;
    }

    public final j_2.a_2 findPreferredTrack(d1_2 groups, int[][] formatSupport,
                                                     f_2.d_2 params, String preferredLanguage) {
        // An exact match returns at once. Otherwise the last fuzzy match found is used, or null if
        // there is none.
        int selectedTrackIndex = -1;
        b1_2 selectedGroup = null;
        for (int groupIndex = 0; groupIndex < groups.a; groupIndex++) {
            b1_2 trackGroup = groups.b(groupIndex);
            int[] trackFormatSupport = formatSupport[groupIndex];
            for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                k1_2 format = trackGroup.b(trackIndex);
                // 跳过带 0x4000 角色标记的轨道
                if ((format.e & 0x4000) != 0) {
                    continue;
                }
                if (f_2.G(trackFormatSupport[trackIndex], params.J)
                        && format.b != null) {
                    // An exact match needs format.k at position 0 of params.l and the language to
                    // compare equal.
                    if (params.l.indexOf(format.k) == 0
                            && s0.c_2.a(format.b, preferredLanguage)) {
                        // 当前轨道是最优的
                        return new j_2.a_2(trackGroup, trackIndex);
                    }

                    // 当前轨道非最优，判断是否模糊匹配
                    boolean hasFuzzyMatch = format.b.startsWith(preferredLanguage) || preferredLanguage.startsWith(format.b);
                    // Later fuzzy matches overwrite earlier ones.
                    if (hasFuzzyMatch) {
                        selectedGroup = trackGroup;
                        selectedTrackIndex = trackIndex;
                    }

                }
            }
        }
        return selectedGroup == null
                ? null
                : new j_2.a_2(selectedGroup, selectedTrackIndex);
    }

    /**
     * 返回给定 {@link d1_2} 的覆盖。
     */
    public final f_2.f_3 getOverride(d1_2 groups) {
        return overrides.get(groups);
    }

    public String getPreferredLanguage() {
        return this.preferredLanguage;
    }

    public boolean hasMatchingTrack(d1_2 groups, n_2 selection) {

        boolean hasAudioGroup = false;

        for (int rendererIndex = 0; rendererIndex < selection.a; rendererIndex++) {
            rd.m_2 selectedSelection = selection.a(rendererIndex);
            if (selectedSelection != null) {
                b1_2 rendererGroup = selectedSelection.l();
                // Empty groups are skipped because their first format is read next.
                if (rendererGroup.a == 0) continue;

                k1_2 format = rendererGroup.b(0);
                // Format l is preferred, with format k as the fallback when l is null.
                String mimeType = format.l != null ? format.l : format.k;

                // 只比较第一个音频选择
                if (x_2.t(mimeType)) {
                    return selectedSelection instanceof rd.a_2;
                }
            }
        }

        return hasAudioGroup;
    }

    /**
     * For each non-empty renderer of type 2, stores an override. The choices in order are: an
     * exact match on size, codec and bitrate; else the first supported size match; else the
     * default.
     */
    public void selectVideoTrack(IBusinessMediaTag mediaTag) {
        rd.l_2.a_2 mappedTrackInfo = k();
        // Nothing has been mapped yet, so there is nothing to override.
        if (mappedTrackInfo == null) return;
        int rendererCount = mappedTrackInfo.c();
        int currentRendererIndex = 0;
        for (; currentRendererIndex < rendererCount ; currentRendererIndex++) {
            d1_2 groups = mappedTrackInfo.e(currentRendererIndex);
            if (groups.d()) {
                continue;
            }
            if (mappedTrackInfo.d(currentRendererIndex) == 2) {
                // Video track
                if (mediaTag == null) {
                    // 没有指定清晰度，选择默认轨道
                    putOverride(groups, DEFAULT_OVERRIDE);
                } else {
                    // 在同尺寸内寻找完全匹配的（codec，bitrate）
                    f_2.f_3 matchedOverride = null;
                    k1_2 matchedFormat = null;
                    int groupLoopIndex = 0;
                    for (; groupLoopIndex < groups.a; groupLoopIndex++) {
                        b1_2 group = groups.b(groupLoopIndex);
                        int trackLoopIndex = 0;
                        for (; trackLoopIndex < group.a; trackLoopIndex++) {
                            k1_2 format = group.b(trackLoopIndex);

                            if (format.q == mediaTag.getWidth()
                                    && format.r == mediaTag.getHeight()) {
                                // 尺寸匹配，进一步判断是否完全匹配
                                int support = mappedTrackInfo.f(
                                        currentRendererIndex, groupLoopIndex, trackLoopIndex);
                                // 可以播放
                                if (support == 4) {
                                    // Codec and bitrate must both match, on top of width and
                                    // height.
                                    if (s0.c_2.a(mediaTag.getCodec(), format.i)
                                            && mediaTag.getBitrate() == format.h) {
                                        ze0.a_2.g("CustomTrackSelector")
                                                .j("selectVideoTrack - codecs match, format: %s", k1_2.j(format));
                                        putOverride(groups, new f_2.f_3(groupLoopIndex, trackLoopIndex));
                                        // Returning here ends the whole method, so later renderers
                                        // are not visited.
                                        return;
                                    } else if (matchedOverride == null){
                                        // Only the first supported size match is kept as the
                                        // fallback.
                                        matchedOverride = new f_2.f_3(groupLoopIndex, trackLoopIndex);
                                        matchedFormat = format;
                                    }
                                } else {
                                    ze0.a_2.g("CustomTrackSelector")
                                            .w("selectVideoTrack - format not support(%s), format: %s",
                                                    support, k1_2.j(format));
                                }
                            }
                        }
                    }
                    // 如果没有完全匹配的轨道，选择一个最符合的
                    if (matchedOverride != null) {
                        ze0.a_2.g("CustomTrackSelector")
                                .j("selectVideoTrack - size match, format: %s", k1_2.j(matchedFormat));
                        putOverride(groups, matchedOverride);
                        return;
                    } else {
                        ze0.a_2.g("CustomTrackSelector")
                                .w("selectVideoTrack - no such track, quality: " +
                                                "%s, w: %s, h: %s, mime: %s, itag: %s",
                                        mediaTag.getQualityLabel(),
                                        mediaTag.getWidth(),
                                        mediaTag.getHeight(),
                                        mediaTag.getMimeType(),
                                        mediaTag.getItag()
                                );
                        // Writing the default replaces any stale override left by an earlier tag.
                        // The loop then continues to later renderers.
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
        // An unchanged language returns early, so d() runs only on a real change.
        if (vd.a_2.e(preferredLanguage).equals(this.preferredLanguage)) return;
        this.preferredLanguage = preferredLanguage;
        d();
    }

    public final void putOverride(d1_2 groups, f_2.f_3 override) {
        // Storing an equal override is a no-op, so d() is not triggered needlessly.
        if (!s0.c_2.a(overrides.get(groups), override)) {
            overrides.put(groups, override);
            d();
        }
    }
}
