/*
 * Holds a flat set of report values, mostly strings plus long timing counters, which callers fill
 * through setters. toReportString flattens them into one pipe-separated line of 107 values and
 * returns the ByteEncoder encoding of its UTF-8 bytes. Each getter feeds one slot, and the
 * serializer decides per field whether to append the value as is, strip pipe characters, blank
 * empty values, or turn a null number into an empty slot. Values carry no names, so their position
 * identifies them. describeTimes and toString produce short readable text and play no part in the
 * report.
 */
package ads.core;

import java.io.UnsupportedEncodingException;
import app.util3.ByteEncoder;
import app.util3.StringUtils;

public class ReportEvent {
	/**
	 * Every String field in this first block, through ext22, starts as an empty string, so an
	 * unset value becomes an empty slot. A field set to null and appended without a helper would
	 * appear as the text null instead.
	 */
	public String analysisType = "";
	public String appPackage = "";
	public String requestId = "";
	public String appVersion = "";
	public String deviceId = "";
	public String osVersion = "";
	public String model = "";
	public String brand = "";
	public String country = "";
	public String language = "";
	public String networkType = "";
	public String screenSize = "";
	public String ipAddress = "";
	public String imei = "";
	public String oaid = "";
	public String carrier = "";
	public String timeZone = "";
	public String locale = "";
	public String sdkCode = "";
	public String osType = "";
	/**
	 * Starts at -1, so a report built before setAdType is called carries -1 in the nineteenth
	 * slot.
	 */
	public Integer adType = -1;
	public String contentId = "";
	public String slotId = "";
	public String creativeId = "";
	public String placementId = "";
	public String startTime = "";
	public String endTime = "";
	public String errorCode = "";
	public String errorMessage = "";
	public String pageUrl = "";
	public String referrer = "";
	public String packageName = "";
	public String appName = "";
	/**
	 * Both default to 0 and are appended as plain numbers, so an unset width and height appear as
	 * 0|0.
	 */
	public int width;
	public int height;
	public String title = "";
	public String description = "";
	public String sourceUrl = "";
	public String landingPage = "";
	public String clickUrl = "";
	public String downloadUrl = "";
	public String ext1 = "";
	public String ext2 = "";
	public String ext3 = "";
	public String ext4 = "";
	public String ext5 = "";
	public String ext6 = "";
	public String ext7 = "";
	public String ext8 = "";
	public String ext9 = "";
	public String ext10 = "";
	public String ext11 = "";
	public String ext12 = "";
	public String ext13 = "";
	public String ext14 = "";
	public String ext15 = "";
	public String ext16 = "";
	public String ext17 = "";
	public String ext18 = "";
	public String ext19 = "";
	public String ext20 = "";
	public String ext21 = "";
	public String ext22 = "";
	/**
	 * These boxed positions start as null and go through integerToString, so an unset start or end
	 * position becomes an empty slot rather than 0 or the text null.
	 */
	public Integer startPos;
	public Integer endPos;
	/**
	 * duration and the nine extraTime counters are primitives starting at 0. duration, extraTime1
	 * and extraTime2 sit early in the report, while extraTime3 to extraTime9 follow ext7.
	 */
	public long duration;
	public long extraTime1;
	public long extraTime2;
	public long extraTime3;
	public long extraTime4;
	public long extraTime5;
	public long extraTime6;
	public long extraTime7;
	public long extraTime8;
	public long extraTime9;
	/**
	 * totalTime and playTime are written near the end, just before localPath. playbackTime through
	 * seekTime form a run of six slots after extraTime9.
	 */
	public long totalTime;
	public long playTime;
	public long playbackTime;
	public long pauseTime;
	public long bufferTime;
	public long loadTime;
	public long stallTime;
	public long seekTime;
	/**
	 * From here on, the reference fields have no initializer and start as null, which is why
	 * toReportString wraps each of them in nullToEmpty, integerToString or stringOrEmpty.
	 */
	public String errorDetail;
	public Integer retryCount;
	public Integer bitrate;
	public String cacheStatus;
	public String sizeInfo;
	/**
	 * Doubles are written through String.valueOf, so 0.5 appears as 0.5 and a whole value such as
	 * 2.0 keeps its decimal point.
	 */
	public Double progress;
	public Double speed;
	public String quality;
	public Integer bufferCount;
	public Integer hitCount;
	public String cacheDir;
	public String cacheKey;
	public String cacheSize;
	/**
	 * Written through stringOrEmpty: a Long of 1048576 appears as 1048576 and null as an empty
	 * slot.
	 */
	public Long fileSize;
	public Integer cacheHits;
	/**
	 * Separate from networkType: netType is written near the end of the report and networkType in
	 * the eleventh slot, and each has its own setter.
	 */
	public String netType;
	public String localPath;
	public String remoteUrl;
	public String fileName;
	/**
	 * Primitive and explicitly 0, so it is always written as a number, 0 when never set.
	 */
	public int clickCount = 0;
	/**
	 * extraA to extraE are written as five consecutive slots after clickCount, each blanked by
	 * nullToEmpty when empty.
	 */
	public String extraA;
	public String extraB;
	public String extraC;
	public String extraD;
	public String extraE;

	public String getPageUrl() {
		return pageUrl;
	}

	public String getExtraA() {
		return extraA;
	}

	/**
	 * fileName fills the last slot of the report, after localPath and remoteUrl.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExtraB() {
		return extraB;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExtraC() {
		return extraC;
	}

	public String getExt3() {
		return ext3;
	}

	/**
	 * The parameter is named netType, but the value goes into networkType, not into the netType
	 * field; setNetType writes that one.
	 */
	public void setNetworkType(String netType) {
		this.networkType = netType;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public String getExtraD() {
		return extraD;
	}

	public String getExt4() {
		return ext4;
	}

	public String getScreenSize() {
		return screenSize;
	}

	public String getLandingPage() {
		return landingPage;
	}

	public String getExtraE() {
		return extraE;
	}

	public void setBufferTime(long bufferTime) {
		this.bufferTime = bufferTime;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public String getAppPackage() {
		return appPackage;
	}

	public void setScreenSize(String screenSize) {
		this.screenSize = screenSize;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getExt6() {
		return ext6;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setExt6(String ext6) {
		this.ext6 = ext6;
	}

	public String getExt5() {
		return ext5;
	}

	public void setExtraTime1(long extraTime1) {
		this.extraTime1 = extraTime1;
	}

	public void setLoadTime(long loadTime) {
		this.loadTime = loadTime;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public long getExtraTime3() {
		return extraTime3;
	}

	public void setSpeed(Double speed) {
		this.speed = speed;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setExt7(String ext7) {
		this.ext7 = ext7;
	}

	public String getExt7() {
		return ext7;
	}

	public String getImei() {
		return imei;
	}

	public Integer getStartPos() {
		return startPos;
	}

	public long getExtraTime4() {
		return extraTime4;
	}

	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}

	/**
	 * imei and oaid are passed through nullToEmpty when serialized and sit just after sourceUrl.
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setExt8(String ext8) {
		this.ext8 = ext8;
	}

	public String getExt8() {
		return ext8;
	}

	public long getPlayTime() {
		return playTime;
	}

	public String getOaid() {
		return oaid;
	}

	public Integer getEndPos() {
		return endPos;
	}

	public long getExtraTime5() {
		return extraTime5;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public String getCarrier() {
		return carrier;
	}

	public long getExtraTime6() {
		return extraTime6;
	}

	public String getFileName() {
		return fileName;
	}

	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

	public void setExt10(String ext10) {
		this.ext10 = ext10;
	}

	public long getExtraTime7() {
		return extraTime7;
	}

	/**
	 * Builds one readable line of duration and extraTime1 to extraTime9, each written as name,
	 * colon and value with spaces between, for example duration: 1500 extraTime1: 0 and so on.
	 * toReportString does not use it.
	 */
	public String describeTimes() {
		return "duration: " + this.duration
			 + " extraTime1: " + this.extraTime1
			 + " extraTime2: " + this.extraTime2
			 + " extraTime3: " + this.extraTime3
			 + " extraTime4: " + this.extraTime4
			 + " extraTime5: " + this.extraTime5
			 + " extraTime6: " + this.extraTime6
			 + " extraTime7: " + this.extraTime7
			 + " extraTime8: " + this.extraTime8
			 + " extraTime9: " + this.extraTime9;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setExt11(String ext11) {
		this.ext11 = ext11;
	}

	public String getExt11() {
		return ext11;
	}

	/**
	 * The request id has its pipes stripped when serialized, so a|b is written as ab.
	 */
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setExt12(String ext12) {
		this.ext12 = ext12;
	}

	public String getExt12() {
		return ext12;
	}

	public long getExtraTime8() {
		return extraTime8;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getExt13() {
		return ext13;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setExt14(String ext14) {
		this.ext14 = ext14;
	}

	public long getExtraTime9() {
		return extraTime9;
	}

	public String getExt14() {
		return ext14;
	}

	public String getLocale() {
		return locale;
	}

	public String getAnalysisType() {
		return analysisType;
	}

	public long getPauseTime() {
		return pauseTime;
	}

	public void setExtraTime3(long extraTime3) {
		this.extraTime3 = extraTime3;
	}

	public void setRetryCount(Integer retryCount) {
		this.retryCount = retryCount;
	}

	public long getDuration() {
		return duration;
	}

	public long getBufferTime() {
		return bufferTime;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/**
	 * duration is written right after placementId and before startTime.
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public long getExtraTime1() {
		return extraTime1;
	}

	public void setProgress(Double progress) {
		this.progress = progress;
	}

	public long getLoadTime() {
		return loadTime;
	}

	public void setExtraTime4(long extraTime4) {
		this.extraTime4 = extraTime4;
	}

	public void setSlotId(String slotId) {
		this.slotId = slotId;
	}

	/**
	 * Accepts null, which turns the start position back into an empty report slot.
	 */
	public void setStartPos(Integer startPos) {
		this.startPos = startPos;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setBitrate(Integer bitrate) {
		this.bitrate = bitrate;
	}

	public String getSlotId() {
		return slotId;
	}

	public long getExtraTime2() {
		return extraTime2;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public long getStallTime() {
		return stallTime;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setCreativeId(String creativeId) {
		this.creativeId = creativeId;
	}

	/**
	 * analysisType is the first slot of the report and one of the two values toString shows. It is
	 * appended without stripping, so a pipe inside it is kept and reads as a separator.
	 */
	public void setAnalysisType(String analysisType) {
		this.analysisType = analysisType;
	}

	public void setCacheDir(String cacheDir) {
		this.cacheDir = cacheDir;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getCreativeId() {
		return creativeId;
	}

	public String getEndTime() {
		return endTime;
	}

	public long getSeekTime() {
		return seekTime;
	}

	public void setExtraTime5(long extraTime5) {
		this.extraTime5 = extraTime5;
	}

	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public void setBufferCount(Integer bufferCount) {
		this.bufferCount = bufferCount;
	}

	public String getPlacementId() {
		return placementId;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setCacheSize(String cacheSize) {
		this.cacheSize = cacheSize;
	}

	public String getModel() {
		return model;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getErrorDetail() {
		return errorDetail;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public void setExtraTime6(long extraTime6) {
		this.extraTime6 = extraTime6;
	}

	public Integer getRetryCount() {
		return retryCount;
	}

	public void setHitCount(Integer hitCount) {
		this.hitCount = hitCount;
	}

	public Integer getBitrate() {
		return bitrate;
	}

	/**
	 * Writes extraA despite the parameter name ext1; the ext1 field is set only through setExt1.
	 */
	public void setExtraA(String ext1) {
		this.extraA = ext1;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getCacheStatus() {
		return cacheStatus;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public String getAppName() {
		return appName;
	}

	public String getSizeInfo() {
		return sizeInfo;
	}

	public void setExtraB(String extraB) {
		this.extraB = extraB;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public Double getProgress() {
		return progress;
	}

	public Integer getCacheHits() {
		return cacheHits;
	}

	public void setExtraTime7(long extraTime7) {
		this.extraTime7 = extraTime7;
	}

	public int getWidth() {
		return width;
	}

	public Double getSpeed() {
		return speed;
	}

	/**
	 * Writes extraC; the parameter name ext3 has no link to the ext3 field.
	 */
	public void setExtraC(String ext3) {
		this.extraC = ext3;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public Integer getBufferCount() {
		return bufferCount;
	}

	public int getHeight() {
		return height;
	}

	public Integer getHitCount() {
		return hitCount;
	}

	public void setExtraD(String extraD) {
		this.extraD = extraD;
	}

	public void setExtraTime8(long extraTime8) {
		this.extraTime8 = extraTime8;
	}

	public void setLandingPage(String landingPage) {
		this.landingPage = landingPage;
	}

	public String getQuality() {
		return quality;
	}

	public String getDescription() {
		return description;
	}

	public String getCacheDir() {
		return cacheDir;
	}

	public void setExtraE(String extraE) {
		this.extraE = extraE;
	}

	/**
	 * The click url has its pipes removed in the report, while landingPage before it is appended
	 * as is and downloadUrl after it is only blanked when empty.
	 */
	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public void setExtraTime9(long extraTime9) {
		this.extraTime9 = extraTime9;
	}

	public String getTitle() {
		return title;
	}

	public String getCacheSize() {
		return cacheSize;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getClickCount() {
		return clickCount;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public void setPlaybackTime(long playbackTime) {
		this.playbackTime = playbackTime;
	}

	/**
	 * ext1 to ext7 go out in order after endPos, while ext8, ext10 and ext11 come later, after
	 * seekTime.
	 */
	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getNetType() {
		return netType;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Its value is the only one that toReportString passes through StringUtils.normalize.
	 */
	public String getLanguage() {
		return language;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getSdkCode() {
		return sdkCode;
	}

	public void setSdkCode(String sdkCode) {
		this.sdkCode = sdkCode;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	/**
	 * Appended as an Integer object; with the default value it contributes -1.
	 */
	public Integer getAdType() {
		return adType;
	}

	/**
	 * Takes a primitive int that is boxed into the Integer field, so this setter cannot store
	 * null.
	 */
	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getContentId() {
		return contentId;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * The only getter here that guards against null: a null referrer yields an empty string, so
	 * its slot is empty rather than the text null.
	 */
	public String getReferrer() {
		String value = referrer;
		return value == null ? "" : value;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * description and sourceUrl are stripped of pipes when serialized, while title beside them is
	 * only blanked when empty.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndPos(Integer endPos) {
		this.endPos = endPos;
	}

	public String getExt1() {
		return ext1;
	}

	public String getExt10() {
		return ext10;
	}

	public String getExt15() {
		return ext15;
	}

	public void setExt15(String ext15) {
		this.ext15 = ext15;
	}

	public String getExt16() {
		return ext16;
	}

	public void setExt16(String ext16) {
		this.ext16 = ext16;
	}

	public String getExt17() {
		return ext17;
	}

	public void setExt17(String ext17) {
		this.ext17 = ext17;
	}

	public String getExt18() {
		return ext18;
	}

	public void setExt18(String ext18) {
		this.ext18 = ext18;
	}

	public String getExt19() {
		return ext19;
	}

	public void setExt19(String ext19) {
		this.ext19 = ext19;
	}

	public String getExt20() {
		return ext20;
	}

	public void setExt20(String ext20) {
		this.ext20 = ext20;
	}

	public String getExt21() {
		return ext21;
	}

	public void setExt21(String ext21) {
		this.ext21 = ext21;
	}

	public String getExt22() {
		return ext22;
	}

	public void setExt22(String ext22) {
		this.ext22 = ext22;
	}

	public void setExtraTime2(long extraTime2) {
		this.extraTime2 = extraTime2;
	}

	public long getPlaybackTime() {
		return playbackTime;
	}

	public void setPauseTime(long pauseTime) {
		this.pauseTime = pauseTime;
	}

	public void setPlayTime(long playTime) {
		this.playTime = playTime;
	}

	public void setCacheHits(Integer cacheHits) {
		this.cacheHits = cacheHits;
	}

	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}

	public void setCacheStatus(String cacheStatus) {
		this.cacheStatus = cacheStatus;
	}

	public void setSizeInfo(String sizeInfo) {
		this.sizeInfo = sizeInfo;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	// Joins the fields with '|' and encodes the UTF-8 bytes of the result.
	public String toReportString() {
        // The order of the appends below is the format. Inserting, removing or reordering one
        // shifts every later slot. With 107 values there are 106 separators and none at either
        // end.
        StringBuilder sb = new StringBuilder();
        // Treatment differs by field: requestId, deviceId, osVersion, model, brand, country,
        // networkType, sdkCode, description, sourceUrl and clickUrl go through stripPipes, and
        // language goes through StringUtils.normalize. Nullable strings use nullToEmpty, and boxed
        // numbers use integerToString or stringOrEmpty. The rest are appended as they are, where a
        // null shows as the text null.
        sb.append(this.getAnalysisType())
                .append("|")
                .append(this.getAppPackage())
                .append("|")
                .append(stripPipes(this.getRequestId()))
                .append("|")
                .append(this.getAppVersion())
                .append("|")
                .append(stripPipes(this.getDeviceId()))
                .append("|")
                .append(stripPipes(this.getOsVersion()))
                .append("|")
                .append(stripPipes(this.getModel()))
                .append("|")
                .append(stripPipes(this.getBrand()))
                .append("|")
                .append(stripPipes(this.getCountry()))
                .append("|")
                .append(StringUtils.normalize(this.getLanguage()))
                .append("|")
                .append(stripPipes(this.getNetworkType()))
                .append("|")
                .append(this.getScreenSize())
                .append("|")
                .append(this.getIpAddress())
                .append("|")
                .append(this.getCarrier())
                .append("|")
                .append(this.getTimeZone())
                .append("|")
                .append(this.getLocale())
                .append("|")
                .append(stripPipes(this.getSdkCode()))
                .append("|")
                .append(this.getOsType())
                .append("|")
                .append(this.getAdType())
                .append("|")
                .append(this.getContentId())
                .append("|")
                .append(this.getSlotId())
                .append("|")
                .append(nullToEmpty(this.getCreativeId()))
                .append("|")
                .append(this.getPlacementId())
                .append("|")
                .append(this.getDuration())
                .append("|")
                .append(this.getStartTime())
                .append("|")
                .append(this.getExtraTime1())
                .append("|")
                .append(this.getExtraTime2())
                .append("|")
                .append(this.getEndTime())
                .append("|")
                .append(this.getErrorCode())
                .append("|")
                .append(this.getErrorMessage())
                .append("|")
                .append(this.getPageUrl())
                .append("|")
                .append(this.getReferrer())
                .append("|")
                .append(this.getPackageName())
                .append("|")
                .append(this.getAppName())
                .append("|")
                .append(this.getWidth())
                .append("|")
                .append(this.getHeight())
                .append("|")
                .append(nullToEmpty(this.getTitle()))
                .append("|")
                .append(stripPipes(this.getDescription()))
                .append("|")
                .append(stripPipes(this.getSourceUrl()))
                .append("|")
                .append(nullToEmpty(this.getImei()))
                .append("|")
                .append(nullToEmpty(this.getOaid()))
                .append("|")
                .append(this.getLandingPage())
                .append("|")
                .append(stripPipes(this.getClickUrl()))
                .append("|")
                .append(nullToEmpty(this.getDownloadUrl()))
                .append("|")
                .append(integerToString(this.getStartPos()))
                .append("|")
                .append(integerToString(this.getEndPos()))
                .append("|")
                .append(nullToEmpty(this.getExt1()))
                .append("|")
                .append(nullToEmpty(this.getExt2()))
                .append("|")
                .append(nullToEmpty(this.getExt3()))
                .append("|")
                .append(nullToEmpty(this.getExt4()))
                .append("|")
                .append(nullToEmpty(this.getExt5()))
                .append("|")
                .append(nullToEmpty(this.getExt6()))
                .append("|")
                .append(nullToEmpty(this.getExt7()))
                .append("|")
                .append(this.getExtraTime3())
                .append("|")
                .append(this.getExtraTime4())
                .append("|")
                .append(this.getExtraTime5())
                .append("|")
                .append(this.getExtraTime6())
                .append("|")
                .append(this.getExtraTime7())
                .append("|")
                .append(this.getExtraTime8())
                .append("|")
                .append(this.getExtraTime9())
                .append("|")
                .append(this.getPlaybackTime())
                .append("|")
                .append(this.getPauseTime())
                .append("|")
                .append(this.getBufferTime())
                .append("|")
                .append(this.getLoadTime())
                .append("|")
                .append(this.getStallTime())
                .append("|")
                .append(this.getSeekTime())
                .append("|")
                .append(nullToEmpty(this.getExt8()))
                .append("|")
                .append(nullToEmpty(this.getExt10()))
                .append("|")
                .append(nullToEmpty(this.getExt11()))
                .append("|")
                .append(integerToString(this.getCacheHits()))
                .append("|")
                .append(nullToEmpty(this.getExt12()))
                .append("|")
                .append(nullToEmpty(this.getExt13()))
                .append("|")
                .append(nullToEmpty(this.getExt14()))
                .append("|")
                .append(nullToEmpty(this.getExt15()))
                .append("|")
                .append(nullToEmpty(this.getExt16()))
                .append("|")
                .append(nullToEmpty(this.getExt17()))
                .append("|")
                .append(nullToEmpty(this.getExt18()))
                .append("|")
                .append(nullToEmpty(this.getExt19()))
                .append("|")
                .append(nullToEmpty(this.getExt20()))
                .append("|")
                .append(nullToEmpty(this.getExt21()))
                .append("|")
                .append(nullToEmpty(this.getExt22()))
                .append("|")
                .append(nullToEmpty(this.getErrorDetail()))
                .append("|")
                .append(integerToString(this.getRetryCount()))
                .append("|")
                .append(integerToString(this.getBitrate()))
                .append("|")
                .append(nullToEmpty(this.getCacheStatus()))
                .append("|")
                .append(nullToEmpty(this.getSizeInfo()))
                .append("|")
                .append(stringOrEmpty(this.getProgress()))
                .append("|")
                .append(stringOrEmpty(this.getSpeed()))
                .append("|")
                .append(nullToEmpty(this.getQuality()))
                .append("|")
                .append(integerToString(this.getBufferCount()))
                .append("|")
                .append(integerToString(this.getHitCount()))
                .append("|")
                .append(nullToEmpty(this.getCacheDir()))
                .append("|")
                .append(nullToEmpty(this.getCacheKey()))
                .append("|")
                .append(nullToEmpty(this.getCacheSize()))
                .append("|")
                .append(stringOrEmpty(this.getFileSize()))
                .append("|")
                .append(nullToEmpty(this.getNetType()))
                .append("|")
                .append(this.getClickCount())
                .append("|")
                .append(nullToEmpty(this.getExtraA()))
                .append("|")
                .append(nullToEmpty(this.getExtraB()))
                .append("|")
                .append(nullToEmpty(this.getExtraC()))
                .append("|")
                .append(nullToEmpty(this.getExtraD()))
                .append("|")
                .append(nullToEmpty(this.getExtraE()))
                .append("|")
                .append(this.getTotalTime())
                .append("|")
                .append(this.getPlayTime())
                .append("|")
                .append(nullToEmpty(this.getLocalPath()))
                .append("|")
                .append(nullToEmpty(this.getRemoteUrl()))
                .append("|")
                .append(nullToEmpty(this.getFileName()));

        // The try only has to cover the charset lookup; building the string above throws no
        // checked exception.
        try {
            // Naming the charset by string forces handling of UnsupportedEncodingException. UTF-8
            // is required on every Java platform, so the catch branch is not expected to run.
            byte[] bytes = sb.toString().getBytes("UTF-8");
            // The encoded text, not the joined pipe string, is what the method returns.
            String res = ByteEncoder.encode(bytes);
            return res;
        } catch (UnsupportedEncodingException e) {
            // Logs under the tag AnalysisInfo, then falls through to return null.
            Logger.warn("AnalysisInfo", "toExceptionString Exception");
        }
        // Reached only when encoding fails, so callers that use the result must allow for null.
        return null;
    }

	/**
	 * Null guard for boxed numbers such as Double and Long. String.valueOf on a null reference
	 * would give the text null, so null maps to an empty string instead, while 12.5 becomes 12.5.
	 */
	public final String stringOrEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
 
	/**
	 * Replaces whatever StringUtils.isEmpty reports as empty with an empty string and otherwise
	 * returns the same string, so x stays x.
	 */
	public final String nullToEmpty(String value) {
        return StringUtils.isEmpty(value) ? "" : value;
    }
 
	/**
	 * Works like stringOrEmpty but is typed to Integer: null gives an empty string, 7 gives 7 and
	 * -1 gives -1.
	 */
	public final String integerToString(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }
 
	/**
	 * Removes every pipe so that a field value cannot be read as a separator; a|b|c becomes abc.
	 * Values that StringUtils.isEmpty flags skip the regex and are returned as they came in.
	 */
	public final String stripPipes(String value) {
        if (StringUtils.isEmpty(value)) {
            return value;
        }
        // replaceAll takes a regular expression, where a bare pipe means alternation between two
        // empty patterns, so it is escaped to match the literal character.
        return value.replaceAll("\\|", "");
    }
	
	/**
	 * Shows only analysisType and adType under the label AnalysisInfo, for example
	 * AnalysisInfo{analysisType='x', adtype=-1}; no other field appears.
	 */
	@Override
	public String toString() {
		return "AnalysisInfo{" +
				"analysisType='" + analysisType + '\'' +
				", adtype=" + adType +
				'}';
	}
}
