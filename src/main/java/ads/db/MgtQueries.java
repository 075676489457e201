// Written for the build: MgtQueries with the members its callers use.
package ads.db;

/** The selections of the kit's management-certificate table. */
public class MgtQueries {
    public static final String MGT_QUERY_BY_CERT_LIST = "package_name = ?";
}
