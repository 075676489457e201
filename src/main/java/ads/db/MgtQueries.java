// Written for the build: MgtQueries with the members its callers use.
package ads.db;

public class MgtQueries {
    public static final String MGT_QUERY_BY_CERT_LIST = "MGT_QUERY_BY_CERT_LIST";
}
