package app.vision;

/** One stored vision record: when it was seen and which creative, campaign and advertiser. */
public class VisionData {
    public final Long timestamp;
    public final String creative;
    public final String campaign;
    public final String advertiser;

    public VisionData(Long timestamp, String creative, String campaign, String advertiser) {
        this.timestamp = timestamp;
        this.creative = creative;
        this.campaign = campaign;
        this.advertiser = advertiser;
    }
}
