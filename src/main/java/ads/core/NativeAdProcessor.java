/*
 * Turns a server ad response into per-slot ad lists for a callback. processResponse stores the
 * response and parseAds walks every slot and content, builds a ContentRecord and AdContentData for
 * each, and routes them through dealAd. Image ads and ads without media are collected on the
 * calling thread, saved in one batch and sent together through onAdsLoaded. Video ads, unless
 * cacheVideoNow is set, are downloaded on a background executor and delivered one at a time.
 * totalAdCount and the atomic completedCount are shared by all these paths so callbacks can report
 * when every content has been handled; the setters must be called before processResponse for their
 * flags to apply.
 */
package ads.core;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Ad30;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ImageInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Template;
import com.huawei.openalliance.ab.ppskit.beans.metadata.VideoInfo;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.TemplateRecord;
import com.huawei.openalliance.ab.ppskit.handlers.ConfigSpHandler;
import com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam;

import ads.db.AdDbHelper;
import ads.db.ServiceManagerFactory;
import ads.fetch.SourceResult;
import app.util3.AppContexts;
import app.util3.AsyncExecutor;
import app.util3.CollectionUtils;
import app.util3.DateFormatCache;
import app.util3.DeviceInfoUtil2;
import app.util3.FileDirUtil;
import app.util3.FileNameUtils;
import app.util3.ImageUtils;
import app.util3.JsonUtil;
import app.util3.KeyStore2;
import app.util3.StringUtils;
import app.util3.AdStatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NativeAdProcessor {
   private String appId;
   /**
    * When true, video ads are returned with the synchronous batch instead of waiting for a
    * background download.
    */
   private boolean cacheVideoNow = false;
   private Context context;
   /**
    * Only read by shouldDownloadVideo, where it lifts the network restriction just as
    * directCacheVideo does.
    */
   private boolean directCacheCover = false;
   /**
    * When true, cacheVideo downloads the video file even when the video's t() is not 1, and dealAd
    * also starts a background download for video ads it has already returned.
    */
   private boolean directCacheVideo = false;
   private NativeAdProcessor.NativeAdCallback listener;
   /**
    * When false, dealImage trims each ad's image list to its first entry.
    */
   private boolean keepAllImages = false;
   /**
    * The "pps/material/" directory under app storage, ending in a separator; cleanExpiredMaterials
    * deletes old files here.
    */
   private String materialDir;
   /**
    * Defaults to 3 and is passed to record creation, content.U and the stat report.
    */
   private int slotType = 3;
   private boolean skipCoverCache = false;
   /**
    * Contents handled so far, including skipped and failed ones. It is recreated by every parseAds
    * call and incremented from background download threads, which is why it is atomic; it stays
    * null until parseAds reaches a non-empty ad list.
    */
   private AtomicInteger completedCount;
   private ContentDao recordDao;
   /**
    * Total contents across all slots of the current response, compared with completedCount to
    * decide the finished flag.
    */
   private int totalAdCount = 0;
   private AdServerApi sourceFetcher;
   private AdContentRsp adContentRsp;
   private int unused = 0;
   private AdSettings configSp;


   /**
    * Receives status codes (-10 for each failed video ad, 499 for no response, 700 for no ads),
    * the response's monitor URLs, and loaded ads keyed by slot id.
    */
   public interface NativeAdCallback {
      void onStatusChanged(int code, boolean finished);
      void onMonitorUrls(List<String> urls);
      void onAdsLoaded(Map<String, List<AdContentData>> adsMap);
   }

   /**
    * Keeps the application context rather than the caller's, and resolves the fetcher, config, DAO
    * and material directory once per instance.
    */
   public NativeAdProcessor(Context context, NativeAdProcessor.NativeAdCallback callback) {
      this.context = context.getApplicationContext();
      this.listener = callback;
      this.sourceFetcher = ServiceManagerFactory.getSourceFetcher(context);
      this.configSp = ConfigSpHandler.b(context);
      this.recordDao = AdDbHelper.getContentDao(context);
      this.materialDir = new StringBuilder(FileDirUtil.getCanonicalPath(AppContexts.getStorageDir(context))).append(File.separator).append("pps").append(File.separator).append("material").append(File.separator).toString();
   }

   /**
    * Appends a slot's ads to the map and counts them all as completed. When this addition brings
    * completedCount up to totalAdCount, the list's last ad gets s(true): with a total of 3 and 1
    * already completed, adding 2 ads reaches 3. A null map, empty slotId or empty list is ignored
    * and not counted.
    */
   private void addToMap(Map<String, List<AdContentData>> adsMap, String slotId, List<AdContentData> ads) {
      if(adsMap != null) {
         if(!TextUtils.isEmpty(slotId)) {
            if(ads != null && !ads.isEmpty()) {
               List existing = adsMap.get(slotId);
               int size = ads.size();
               this.completedCount.getAndAdd(size);
               if(this.totalAdCount == this.completedCount.intValue()) {
                  ((AdContentData)ads.get(size - 1)).s(true);
               }

               if(existing != null) {
                  existing.addAll(ads);
               } else {
                  adsMap.put(slotId, ads);
               }
            }

         }
      }
   }

   /**
    * Downloads the cover first and stops if that fails. When the video's t() is not 1 and
    * directCacheVideo is off, only the cover is cached; otherwise the video is fetched too and its
    * local URI and the record's file path are set. On success the cover is put back at index 0 of
    * the image list, which checkVideoCacheMode has already ensured is non-empty. On any failure
    * the ad is counted as completed through notifyFinished and false tells the caller to drop it.
    */
   private boolean cacheVideo(MetaData metaData, long requestTime, ContentRecord record, VideoInfo videoInfo, ImageInfo coverInfo) {
      // Expired material is pruned before each new download.
      this.cleanExpiredMaterials();
      List images = metaData.W();
      coverInfo.i(coverInfo.f());
      SourceResult coverResult = this.downloadCover(coverInfo, record, requestTime);
      String message;
      if(coverResult != null && !StringUtils.isBlank(coverResult.getFilePath())) {
         coverInfo.g(com.huawei.openalliance.ab.ppskit.provider.a_2.b_2.c(this.context, coverResult.getFilePath()));
         this.fillImageSize(coverInfo, coverResult.getFilePath());
         if(1 != videoInfo.t() && !this.directCacheVideo) {
            metaData.r(videoInfo);
            images.set(0, coverInfo);
            metaData.t(images);
            return true;
         }

         Logger.debug("NativeAdProcessor", "cacheVideo.");
         // Built like the cover request in downloadCover, but from the video's fields, with its
         // own value passed to b and g(true) added.
         SourceParam videoParam = new SourceParam();
         videoParam.d(record);
         videoParam.o(videoInfo.a());
         videoParam.b(209715200L);
         videoParam.l(videoInfo.s());
         videoParam.m(videoInfo.u() == 0);
         videoParam.f("material");
         videoParam.g(true);
         videoParam.e(requestTime);
         videoParam.p(true);
         SourceResult videoResult = this.sourceFetcher.fetchSource(videoParam);
         if(videoResult != null && !StringUtils.isBlank(videoResult.getFilePath())) {
            String videoPath = videoResult.getFilePath();
            videoInfo.e(com.huawei.openalliance.ab.ppskit.provider.a_2.b_2.c(this.context, videoPath));
            record.P1(videoPath);
            metaData.r(videoInfo);
            images.set(0, coverInfo);
            metaData.t(images);
            return true;
         }

         message = "dealVideo, download video failed!";
      } else {
         message = "dealVideo, download cover failed!";
      }

      Logger.warn("NativeAdProcessor", message);
      this.notifyFinished();
      return false;
   }

   /**
    * Rejects an ad whose video or first image is missing, or whose video t() is 1 while
    * shouldDownloadVideo refuses the current network. Each rejection counts the ad as completed,
    * so the finished flag can still be reached without it.
    */
   private boolean checkVideoCacheMode(VideoInfo videoInfo, ImageInfo coverInfo) {
      boolean allowed;
      if(videoInfo == null || coverInfo == null) {
         this.notifyFinished();
         allowed = false;
      } else if(1 == videoInfo.t() && !this.shouldDownloadVideo(videoInfo)) {
         Logger.warnFormat("NativeAdProcessor", "cache mode video is only allowed to download in network %d", new Object[]{Integer.valueOf(videoInfo.x())});
         this.notifyFinished();
         allowed = false;
      } else {
         allowed = true;
      }

      return allowed;
   }

   /**
    * Once getStartTime plus one day (86400000 ms) lies in the past, stores the current time
    * through setLastSyncTime and deletes material files older than seven days (604800000 ms).
    */
   private void cleanExpiredMaterials() {
      long nextCleanTime = this.configSp.getStartTime() + 86400000L;
      if(nextCleanTime < DateFormatCache.currentTimeMillis()) {
         this.configSp.setLastSyncTime(DateFormatCache.currentTimeMillis());
         FileNameUtils.deleteFilesOlderThan(this.materialDir, 604800000L);
      }

   }

   /**
    * Uses appId and slotType as set at the time of the call.
    */
   private ContentRecord createRecord(String callerPkg, String slotId, Content content) {
      return EventRecordConverter.toContentRecordWithContent(callerPkg, this.appId, slotId, content, this.slotType);
   }

   /**
    * Requests the first image's file into the "material" area; a null result or blank file path
    * counts as failure in cacheVideo.
    */
   private SourceResult downloadCover(ImageInfo coverInfo, ContentRecord record, long requestTime) {
      SourceParam param = new SourceParam();
      param.d(record);
      param.o(coverInfo.f());
      param.b(52428800L);
      param.l(coverInfo.a());
      param.m(coverInfo.m() == 0);
      param.f("material");
      param.e(requestTime);
      param.p(true);
      return this.sourceFetcher.fetchSource(param);
   }

   /**
    * Unless keepAllImages is set, only the first image is kept, or none if the list is empty. The
    * trimmed metaData is serialized back into the record so the stored record matches the returned
    * ad. Record and ad are appended to the batch lists, which parseAds saves and delivers later.
    */
   private void dealImage(String slotId, AdContentData adData, ArrayList<AdContentData> ads, ArrayList<ContentRecord> records, ContentRecord record) {
      Logger.info("NativeAdProcessor", "dealImage, adId:" + slotId);
      MetaData metaData = adData.p();
      Object images;
      if(this.keepAllImages) {
         images = metaData.W();
      } else {
         images = new ArrayList();
         if(!CollectionUtils.isEmpty(metaData.W())) {
            ((List)images).add(metaData.W().get(0));
         }
      }

      metaData.t((List)images);
      record.j1(JsonUtil.toJson(metaData));
      adData.o(record.c());
      records.add(record);
      ads.add(adData);
   }

   /**
    * Runs on the download executor so parseAds does not wait for the download. On success the ad
    * is delivered alone through dealSingleAd; on failure the checks have already called
    * notifyFinished.
    */
   private void dealVideo(final String slotId, final AdContentData adData, final long requestTime, final ContentRecord record) {
      Logger.infoFormat("NativeAdProcessor", "dealVideo, adId: %s, directCacheVideo: %s", new Object[]{slotId, Boolean.valueOf(this.directCacheVideo)});
      AsyncExecutor.executeDownload(new Runnable() {
         public void run() {
            MetaData metaData = adData.p();
            VideoInfo videoInfo = NativeAdProcessor.this.findVideoInfo(metaData);
            ImageInfo coverInfo = NativeAdProcessor.this.firstImageInfo(metaData);
            if(NativeAdProcessor.this.checkVideoCacheMode(videoInfo, coverInfo)) {
               if(NativeAdProcessor.this.cacheVideo(metaData, requestTime, record, videoInfo, coverInfo)) {
                  NativeAdProcessor.this.dealSingleAd(metaData, record, adData, slotId);
               }

            }
         }
      });
   }

   /**
    * Persists the updated record, then delivers a one-ad map. isLast is computed as if this ad
    * were already counted: with a total of 5 and 4 completed, the expected count 5 equals the
    * total, so the flag passed to s is true. addToMap then does the actual increment.
    */
   private void dealSingleAd(MetaData metaData, ContentRecord record, AdContentData adData, String slotId) {
      record.j1(JsonUtil.toJson(metaData));
      adData.o(record.c());
      this.recordDao.saveContent(record);
      HashMap adsMap = new HashMap();
      ArrayList ads = new ArrayList(1);
      int expectedCount = this.completedCount.intValue() + 1;
      boolean isLast;
      if(this.totalAdCount == expectedCount) {
         isLast = true;
      } else {
         isLast = false;
      }

      adData.s(isLast);
      ads.add(adData);
      this.addToMap(adsMap, slotId, ads);
      this.listener.onAdsLoaded(adsMap);
   }

   /**
    * Routes one ad. A video ad without cacheVideoNow goes to dealVideo and returns true. An ad
    * with no video but with images or icons goes to dealImage. Anything else, meaning a video ad
    * with cacheVideoNow or an ad with no media, joins the batch unchanged. The return value tells
    * parseAds that a callback may still arrive later.
    */
   private boolean dealAd(String slotId, final long requestTime, ArrayList<AdContentData> ads, ArrayList<ContentRecord> records, final AdContentData adData, final ContentRecord record) {
      boolean handledAsync = false;
      boolean withVideo;
      if(this.hasVideo(adData)) {
         withVideo = true;
      } else {
         withVideo = false;
      }

      if(this.cacheVideoNow && withVideo) {
         adData.r(true);
      }

      adData.y(10);
      if(!this.cacheVideoNow && withVideo) {
         handledAsync = true;
         this.dealVideo(slotId, adData, requestTime, record);
      } else if(!withVideo && this.hasImage(adData)) {
         this.dealImage(slotId, adData, ads, records, record);
      } else {
         Logger.info("NativeAdProcessor", "parser, add nativeAd");
         records.add(record);
         ads.add(adData);
         // The ad is already in the batch; this download only updates the saved record and sends
         // no further callback.
         if(this.directCacheVideo && withVideo) {
            AsyncExecutor.executeDownload(new Runnable() {
               public void run() {
                  MetaData metaData = adData.p();
                  VideoInfo videoInfo = NativeAdProcessor.this.findVideoInfo(metaData);
                  ImageInfo coverInfo = NativeAdProcessor.this.firstImageInfo(metaData);
                  if(NativeAdProcessor.this.checkVideoCacheMode(videoInfo, coverInfo)) {
                     if(NativeAdProcessor.this.cacheVideo(metaData, requestTime, record, videoInfo, coverInfo)) {
                        NativeAdProcessor.this.recordDao.saveContent(record);
                        Logger.debug("NativeAdProcessor", "directCacheVideo success");
                     }

                  }
               }
            });
         }
      }

      return handledAsync;
   }

   /**
    * Only when a stored dimension is not positive, reads the bounds of the downloaded file and
    * stores them through b and e, and only if both are positive; otherwise the existing values
    * stay.
    */
   private void fillImageSize(ImageInfo imageInfo, String path) {
      if(imageInfo.j() <= 0 || imageInfo.k() <= 0) {
         Rect bounds = ImageUtils.getImageBounds(path);
         int width = bounds.width();
         int height = bounds.height();
         if(width > 0 && height > 0) {
            imageInfo.b(width);
            imageInfo.e(height);
         }
      }

   }

   /**
    * Looks up the template by metaData.e0(). Its x() string is parsed to an int, with 0 when
    * parsing yields null, and passed to x; c() is passed to F. When no template is found the ad is
    * left unchanged.
    */
   private void fillTemplate(MetaData metaData, AdContentData adData) {
      TemplateRecord template = (new DbTemplateRepository(this.context)).getTemplate(metaData.e0());
      if(template != null) {
         Integer parsed = StringUtils.toInteger(template.x());
         int value;
         if(parsed != null) {
            value = parsed.intValue();
         } else {
            value = 0;
         }

         adData.x(value);
         adData.F(template.c());
      }

   }

   /**
    * Sums the content list sizes of all slots, counting null entries too, which parseAds also
    * counts as completed: slots with 2 and 3 contents give 5.
    */
   private int countContents(List<Ad30> ads) {
      int count;
      if(CollectionUtils.isEmpty(ads)) {
         count = 0;
      } else {
         count = 0;
         Iterator iterator = ads.iterator();

         while(iterator.hasNext()) {
            List contents = ((Ad30)iterator.next()).p();
            if(!CollectionUtils.isEmpty(contents)) {
               count += contents.size();
            }
         }
      }

      return count;
   }

   /**
    * Returns null when metaData is null or its image list is empty.
    */
   private ImageInfo firstImageInfo(MetaData metaData) {
      ImageInfo first = null;
      List images;
      if(metaData != null) {
         images = metaData.W();
      } else {
         images = null;
      }

      if(!CollectionUtils.isEmpty(images)) {
         first = (ImageInfo)images.get(0);
      }

      return first;
   }

   private VideoInfo findVideoInfo(MetaData metaData) {
      VideoInfo videoInfo;
      if(metaData != null) {
         videoInfo = metaData.s();
      } else {
         videoInfo = null;
      }

      return videoInfo;
   }

   /**
    * Counts one ad as done and reports -10, with finished true once the count reaches the total.
    */
   private void notifyFinished() {
      this.completedCount.getAndIncrement();
      NativeAdProcessor.NativeAdCallback callback = this.listener;
      boolean finished;
      if(this.completedCount.intValue() == this.totalAdCount) {
         finished = true;
      } else {
         finished = false;
      }

      callback.onStatusChanged(-10, finished);
   }

   /**
    * Reports 499 when no response is stored and 700 when it holds no ads. Otherwise it resets the
    * counters, handles every content, saves the synchronous records and delivers the synchronous
    * ads in a single onAdsLoaded call.
    */
   private void parseAds(String callerPkg, long requestTime) {
      Logger.info("NativeAdProcessor", "parser");
      if(this.adContentRsp == null) {
         this.listener.onStatusChanged(499, true);
      } else {
         List urls = this.adContentRsp.o();
         if(urls != null && !urls.isEmpty()) {
            this.listener.onMonitorUrls(urls);
         }

         AdStatUtils.report(this.context, this.slotType, this.adContentRsp.o(), callerPkg);
         List adList = this.adContentRsp.j();
         if(CollectionUtils.isEmpty(adList)) {
            this.listener.onStatusChanged(700, true);
         } else {
            // Templates are saved before the contents are handled so that fillTemplate can find
            // them.
            this.saveTemplates(this.adContentRsp.y());
            HashMap adsMap = new HashMap(0);
            ArrayList records = new ArrayList();
            // The same key bytes are applied to every record created from this response.
            byte[] key = KeyStore2.getKeyBytes(this.context);
            this.totalAdCount = this.countContents(adList);
            this.completedCount = new AtomicInteger(0);
            boolean anyAsync = false;
            Iterator adIterator = adList.iterator();

            while(adIterator.hasNext()) {
               Ad30 ad = (Ad30)adIterator.next();
               String slotId = ad.j();
               int retCode = ad.o();
               String adPayload = ad.s();
               if(200 != retCode) {
                  Logger.infoFormat("NativeAdProcessor", "ad failed, retcode30: %s, slotId: %s.", new Object[]{Integer.valueOf(retCode), slotId});
               }

               List contents = ad.p();
               if(CollectionUtils.isEmpty(contents)) {
                  Logger.info("NativeAdProcessor", "parser, contents is empty");
               } else {
                  ArrayList slotAds = new ArrayList(4);
                  Iterator contentIterator = contents.iterator();

                  while(contentIterator.hasNext()) {
                     Content content = (Content)contentIterator.next();
                     if(content == null) {
                        Logger.info("NativeAdProcessor", "parser, content is null");
                        // A null content still counts as completed so that the total can be
                        // reached.
                        this.completedCount.getAndIncrement();
                     } else {
                        content.U(this.adContentRsp.x(), this.slotType);
                        MetaData metaData = content.W();
                        if(metaData == null) {
                           Logger.info("NativeAdProcessor", "parser, metaData is null");
                        } else {
                           ContentRecord record = this.createRecord(callerPkg, slotId, content);
                           if(record != null) {
                              record.f(key);
                              record.B(this.adContentRsp.m());
                              record.L(this.adContentRsp.G());
                              record.X(this.adContentRsp.J());
                              record.Z(this.adContentRsp.T());
                              record.k2(this.adContentRsp.Y());
                           }

                           AdContentData adData = AdContentData.h(this.context, record);
                           if(adData == null) {
                              Logger.info("NativeAdProcessor", "parser, adData is null");
                              this.completedCount.getAndIncrement();
                           } else {
                              adData.a(adPayload);
                              this.fillTemplate(metaData, adData);
                              boolean async = this.dealAd(slotId, requestTime, slotAds, records, adData, record);
                              if(async) {
                                 anyAsync = true;
                              }
                           }
                        }
                     }
                  }

                  // Only slots with at least one synchronously handled ad go into the map; video
                  // ads arrive later through dealSingleAd.
                  if(!slotAds.isEmpty()) {
                     this.addToMap(adsMap, slotId, slotAds);
                  }
               }
            }

            // Saves all synchronous records in one call; background video ads save their records
            // one by one.
            this.recordDao.saveContents(records);
            if(adsMap.isEmpty()) {
               Logger.info("NativeAdProcessor", "parser, nativeAdsMap is empty");
               // 700 is reported only when no video download is pending, because pending ones
               // report on their own.
               if(!anyAsync) {
                  this.listener.onStatusChanged(700, true);
               }
            } else {
               this.listener.onAdsLoaded(adsMap);
            }

         }
      }
   }

   /**
    * Either direct-cache flag allows any network. Otherwise an x() of 1 allows any network, an x()
    * of 0 requires Wi-Fi, and any other value refuses.
    */
   private boolean shouldDownloadVideo(VideoInfo videoInfo) {
      boolean allowed;
      if(!this.directCacheCover && !this.directCacheVideo) {
         if(videoInfo.x() == 1) {
            allowed = true;
         } else if(videoInfo.x() == 0 && DeviceInfoUtil2.isWifiConnected(this.context)) {
            allowed = true;
         } else {
            allowed = false;
         }
      } else {
         allowed = true;
      }

      return allowed;
   }

   public void setAppId(String appId) {
      this.appId = appId;
   }

   public void setCacheVideoNow(boolean cacheVideoNow) {
      this.cacheVideoNow = cacheVideoNow;
   }

   public void setDirectCacheCover(boolean directCacheCover) {
      this.directCacheCover = directCacheCover;
   }

   public void setDirectCacheVideo(boolean directCacheVideo) {
      this.directCacheVideo = directCacheVideo;
   }

   public void setKeepAllImages(boolean keepAllImages) {
      this.keepAllImages = keepAllImages;
   }

   public void setSkipCoverCache(boolean skipCoverCache) {
      this.skipCoverCache = skipCoverCache;
   }

   /**
    * Entry point: parsing runs on the caller's thread, while video downloads continue in the
    * background after it returns.
    */
   public void processResponse(String callerPkg, AdContentRsp response, long requestTime) {
      this.adContentRsp = response;
      this.parseAds(callerPkg, requestTime);
   }

   /**
    * True when either the image list W or the icon list y is non-empty.
    */
   private boolean hasImage(AdContentData adData) {
      boolean result = false;
      MetaData metaData = adData.p();
      if(metaData == null) {
         result = false;
      } else {
         List images = metaData.W();
         List icons = metaData.y();
         if(!CollectionUtils.isEmpty(images) || !CollectionUtils.isEmpty(icons)) {
            result = true;
         }
      }

      return result;
   }

   /**
    * True only when metaData and its video info are both non-null.
    */
   private boolean hasVideo(AdContentData adData) {
      boolean result = true;
      MetaData metaData = adData.p();
      if(metaData == null) {
         result = false;
      } else if(metaData.s() == null) {
         result = false;
      }

      return result;
   }

   public void setSlotType(int slotType) {
      this.slotType = slotType;
   }

   private void saveTemplates(List<Template> templates) {
      (new DbTemplateRepository(this.context)).saveTemplates(templates);
   }
}
