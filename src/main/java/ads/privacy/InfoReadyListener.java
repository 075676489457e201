package ads.privacy;

/**
 * Called after every URL delivery, whether or not a URL was built, with the shared consent info.
 */
public interface InfoReadyListener {
    /**
     * 回调
     *
     * @param consentInfo 信息
     */
    void onInfoReady(ConsentInfo consentInfo);
}
