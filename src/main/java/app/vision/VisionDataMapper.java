/*
 * Converts VisionData objects to and from ContentValues rows of the vision_data table, using the
 * same four column keys in both directions.
 */
package app.vision;

import android.content.ContentValues;

import app.storage.RecordMapper;

/**
 * VisionData 映射器
 */
public class VisionDataMapper implements RecordMapper<VisionData> {
    @Override
    public String getTableName() {
        return "vision_data";
    }

    @Override
    public VisionData fromContentValues(ContentValues values) {
        // These column keys must match those written in toContentValues so that a record
        // round-trips unchanged.
        return new VisionData(values.getAsLong("timestamp"), values.getAsString("creative"),
                values.getAsString("campaign"), values.getAsString("advertiser"));
    }

    @Override
    public ContentValues toContentValues(VisionData visionData) {
        ContentValues cv = new ContentValues();
        cv.put("timestamp", visionData.timestamp);
        cv.put("creative", visionData.creative);
        cv.put("campaign", visionData.campaign);
        cv.put("advertiser", visionData.advertiser);
        return cv;
    }
}
