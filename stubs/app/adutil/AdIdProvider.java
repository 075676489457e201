// Stand-in for the advertising-id client the flat-ads SDK reads (Google Play services, not here):
// it answers the all-zero id that a device with ad tracking limited gives.
package app.adutil;

public class AdIdProvider {
    public static AdIdInfo getAdIdInfo(android.content.Context context) { return new AdIdInfo(); }

    public static class AdIdInfo {
        public String getGaid() { return "00000000-0000-0000-0000-000000000000"; }
    }
}
