package app.reward;

import com.huawei.hms.ads.lm_2;
import com.huawei.openalliance.ab.inter.data.AdContentData;

import java.io.Serializable;
import java.util.List;

public interface NativeAd2 extends AdInfo, Serializable {
    MediaInfo getMediaInfo();

    ImageAsset getIconInfo();

    List<ImageAsset> getImages();

    boolean isVideoAd();

    List<String> getTags();

    /**
     * Native ad serialized object to String or create native ad by serialized string;
     */
    class NativeAdCodec {

        /**
         * encode native ad to string
         *
         * @param nativeAd native ad
         * @return String value
         */
        public static String encode(NativeAd2 nativeAd) {
            // Only NativeAdImpl can be encoded, and only its contentData is written. Any other
            // implementation yields null, and state outside contentData is not carried.
            if (nativeAd instanceof NativeAdImpl) {
                return lm_2.Code(((NativeAdImpl) nativeAd).contentData);
            }
            return null;
        }

        /**
         * create native ad by serialized string
         *
         * @param encode native string
         * @return NativeAd
         */
        public static NativeAd2 decode(String encode) {
            // Returns null unless the decoded object is AdContentData. The result is always a
            // fresh NativeAdImpl.
            Serializable serializable = lm_2.V(encode);
            if (serializable instanceof AdContentData) {
                return new NativeAdImpl((AdContentData) serializable);
            }
            return null;
        }
    }
}
