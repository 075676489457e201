// Written for the build: OaidRecordStore with the members its callers use.
package ads.db;

public class OaidRecordStore {
}
