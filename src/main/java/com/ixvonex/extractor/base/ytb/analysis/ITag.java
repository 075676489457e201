/*
 * Holds one media format entry: its itag string, container format, quality label, width, height,
 * frame rate, codec, title and a merge flag, along with deprecated fields that only setters fill.
 * ITagParse builds an entry from a JSON object string and sets nine of these fields. Two static
 * blocks fill AUDIO_SET and VIDEO_SET with upper-case names when the class loads. The static
 * isAudio and isVideo checks, and their instance forms over getFormat, test membership after
 * upper-casing. getAudioKbps turns the quality label into a short bitrate string.
 */
package com.ixvonex.extractor.base.ytb.analysis;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ITag {
    public static final String FORMAT_3GP = "3GP";
    public static final String FORMAT_AAC = "AAC";
    /**
     * Upper-case audio names, filled by the first static block. isAudio compares upper-cased input
     * against these, so any entry added must itself be upper-case.
     */
    public static final Set<String> AUDIO_SET = new HashSet<>();
    public static final String FORMAT_ASF = "ASF";
    public static final String FORMAT_AVI = "AVI";
    public static final String FORMAT_DIVX = "DIVX";
    public static final String FORMAT_DVR_MS = "DVR-MS";
    public static final String FORMAT_F4V = "F4V";
    public static final String FORMAT_FLAC = "FLAC";
    public static final String FORMAT_FLV = "FLV";
    public static final String FORMAT_M2TS = "M2TS";
    public static final String FORMAT_M3U8 = "M3U8";
    public static final String FORMAT_M4A = "M4A";
    public static final String FORMAT_M4V = "M4V";
    public static final String FORMAT_MID = "MID";
    public static final String FORMAT_MKV = "MKV";
    public static final String FORMAT_MOV = "MOV";
    public static final String FORMAT_MP3 = "MP3";
    public static final String FORMAT_MP4 = "MP4";
    public static final String FORMAT_MPEG = "MPEG";
    public static final String FORMAT_MPG = "MPG";
    public static final String FORMAT_MTS = "MTS";
    public static final String FORMAT_OGG = "OGG";
    public static final String FORMAT_OGM = "OGM";
    public static final String FORMAT_OPUS = "OPUS";
    public static final String FORMAT_RM = "RM";
    public static final String FORMAT_RMVB = "RMVB";
    public static final String FORMAT_TS = "TS";
    public static final String FORMAT_VDAT = "VDAT";
    /**
     * Upper-case video names from the second static block. OGG appears only in AUDIO_SET and OGM
     * only here, so isAudio("ogg") is true while isVideo("ogg") is false.
     */
    public static final Set<String> VIDEO_SET = new HashSet<>();
    public static final String FORMAT_VOB = "VOB";
    public static final String FORMAT_VORBIS = "VORBIS";
    public static final String FORMAT_WAV = "WAV";
    public static final String FORMAT_WEBM = "WEBM";
    public static final String FORMAT_WMV = "WMV";
    public static final String FORMAT_WTV = "WTV";
    public static final String QUALITY_128KBPS = "128kbps";
    public static final String QUALITY_144P = "144p";
    public static final String QUALITY_1080P = "1080p";
    public static final String QUALITY_240P = "240p";
    public static final String QUALITY_256KBPS = "256kbps";
    public static final String QUALITY_2k = "2K";
    public static final String QUALITY_360P = "360p";
    public static final String QUALITY_480P = "480p";
    public static final String QUALITY_4k = "4K";
    public static final String QUALITY_720P = "720p";
    public static final String QUALITY_8k = "8K";
    /**
     * Short bitrate strings returned by getAudioKbps for the two matching quality labels.
     */
    public static final String KBPS_128K = "128k";
    public static final String KBPS_256K = "256k";
    /**
     * ITagParse never fills the deprecated fields. They hold what their setters store, or null, 0
     * or false otherwise.
     */
    @Deprecated
    private String acodec;
    @Deprecated
    private int audioITag;
    @Deprecated
    private boolean canList;
    private String codec;
    private String format;
    private int fps;
    @Deprecated
    private int group;
    private int height;
    private String itag;
    @Deprecated
    private boolean needHide;
    /**
     * Returned by needMerge(). ITagParse reads it from the "needMerge" key, and it is false when
     * that key is absent.
     */
    private boolean needMerge;
    @Deprecated
    private boolean needTranscode;
    @Deprecated
    private int priority;
    private String quality;
    private String title;
    @Deprecated
    private String transcode;
    @Deprecated
    private String vcodec;
    private int width;

    static {
        // A format in neither static block makes both isAudio and isVideo return false.
        AUDIO_SET.add("M4A");
        AUDIO_SET.add("MP3");
        AUDIO_SET.add("VORBIS");
        AUDIO_SET.add("OPUS");
        AUDIO_SET.add("AAC");
        AUDIO_SET.add("FLAC");
        AUDIO_SET.add("MID");
        AUDIO_SET.add("OGG");
        AUDIO_SET.add("WAV");
    }

    static {
        VIDEO_SET.add("3GP");
        VIDEO_SET.add("MP4");
        VIDEO_SET.add("FLV");
        VIDEO_SET.add("WEBM");
        VIDEO_SET.add("AVI");
        VIDEO_SET.add("ASF");
        VIDEO_SET.add("DIVX");
        VIDEO_SET.add("DVR-MS");
        VIDEO_SET.add("F4V");
        VIDEO_SET.add("M2TS");
        VIDEO_SET.add("M3U8");
        VIDEO_SET.add("M4V");
        VIDEO_SET.add("MKV");
        VIDEO_SET.add("MPEG");
        VIDEO_SET.add("MPG");
        VIDEO_SET.add("MOV");
        VIDEO_SET.add("MTS");
        VIDEO_SET.add("OGM");
        VIDEO_SET.add("RM");
        VIDEO_SET.add("RMVB");
        VIDEO_SET.add("TS");
        VIDEO_SET.add("VDAT");
        VIDEO_SET.add("VOB");
        VIDEO_SET.add("WMV");
        VIDEO_SET.add("WTV");
    }

    /**
     * Returns the deprecated needHide field, which stays false unless setNeedHide is called, since
     * parsing does not set it.
     */
    public boolean needHide() {
        return this.needHide;
    }

    public boolean isNeedTranscode() {
        return this.needTranscode;
    }

    public int getGroup() {
        return this.group;
    }

    public String getVcodec() {
        return this.vcodec;
    }

    public String getAcodec() {
        return this.acodec;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getTranscode() {
        return this.transcode;
    }

    public boolean isCanList() {
        return this.canList;
    }

    /**
     * This is an exact match that ignores case, so "m4a" passes but "m4a " with a trailing space
     * does not. A null format gives false.
     */
    public static boolean isM4A(String format) {
        return format != null && format.equalsIgnoreCase("M4A");
    }

    public static boolean isMP3(String format) {
        return format != null && format.equalsIgnoreCase("MP3");
    }

    public static boolean isAudio(String format) {
        if (format == null) {
            return false;
        }
        return AUDIO_SET.contains(format.toUpperCase(Locale.ROOT));
    }

    public static boolean isVideo(String format) {
        if (format == null) {
            return false;
        }
        // Uses the same root-locale upper-casing as isAudio, so "mkv" becomes "MKV" and is found.
        return VIDEO_SET.contains(format.toUpperCase(Locale.ROOT));
    }

    public String getQuality() {
        return this.quality;
    }

    public String getFormat() {
        return this.format;
    }

    /**
     * Worked cases: "128KBPS" returns "128k", "256kbps" returns "256k", and any other label,
     * including "720p" or null, falls back to "128k". equalsIgnoreCase returns false for a null
     * argument rather than throwing.
     */
    public String getAudioKbps() {
        if (QUALITY_128KBPS.equalsIgnoreCase(this.quality)) {
            return KBPS_128K;
        }
        if (QUALITY_256KBPS.equalsIgnoreCase(this.quality)) {
            return KBPS_256K;
        }
        return KBPS_128K;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean needMerge() {
        return this.needMerge;
    }

    public int getFps() {
        return this.fps;
    }

    public String getItag() {
        return this.itag;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCodec() {
        return this.codec;
    }

    public int getAudioITag() {
        return this.audioITag;
    }

    /**
     * Passes this object's format to the static check, so an unset (null) format yields false.
     */
    public boolean isVideo() {
        return isVideo(getFormat());
    }

    public boolean isAudio() {
        return isAudio(getFormat());
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNeedMerge(boolean needMerge) {
        this.needMerge = needMerge;
    }

    /**
     * The format is stored exactly as given. isAudio and isVideo normalize case only when testing,
     * so mixed-case values still classify.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setItag(String itag) {
        this.itag = itag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public void setNeedTranscode(boolean needTranscode) {
        this.needTranscode = needTranscode;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setVcodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public void setAcodec(String acodec) {
        this.acodec = acodec;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTranscode(String transcode) {
        this.transcode = transcode;
    }

    public void setCanList(boolean canList) {
        this.canList = canList;
    }

    public void setAudioITag(int audioITag) {
        this.audioITag = audioITag;
    }

    /**
     * Parses a JSON object string into a new ITag. The opt getters do not throw for absent or
     * mistyped keys; they return defaults instead, such as 0 for width, height and fps and false
     * for needMerge. Only text that does not parse as a JSON object raises a JSONException, which
     * is printed before null is returned, so callers must check the result for null.
     */
    public static ITag ITagParse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            ITag tag = new ITag();
            tag.setItag(jsonObject.optString("itag"));
            tag.setWidth(jsonObject.optInt("width"));
            tag.setHeight(jsonObject.optInt("height"));
            tag.setFormat(jsonObject.optString("format"));
            tag.setQuality(jsonObject.optString("quality"));
            tag.setTitle(jsonObject.optString("title"));
            tag.setNeedMerge(jsonObject.optBoolean("needMerge"));
            tag.setFps(jsonObject.optInt("fps"));
            tag.setCodec(jsonObject.optString("codec"));
            return tag;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
