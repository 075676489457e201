// Stand-in for the Vungle SDK (InitCallback).
package sdkcallback;

public interface SdkInitListener {
    void onSuccess();
    void onInitError(sdkerror.SdkException e);
    void onPlacementAvailable(String placementId);
}
