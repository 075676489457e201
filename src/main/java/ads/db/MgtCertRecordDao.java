/*
 * Stores package-name and certificate pairs as MgtCertRecord rows through BaseDao's insert, query
 * and delete. insertContents replaces the whole table. It deletes every row, then inserts one row
 * per non-empty certificate of each usable package entry. checkIsIn queries the rows for one
 * package and checks in memory whether any given certificate matches. isTableEmpty reports whether
 * the query finds no rows.
 */
package ads.db;

import android.content.Context;

import ads.core.Logger;

import com.huawei.openalliance.ab.ppskit.beans.inner.MgtApkInfo;
import com.huawei.openalliance.ab.ppskit.db.bean.MgtCertRecord;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;
import app.util3.StringUtils;

public class MgtCertRecordDao extends BaseDao {
    /**
     * Static, so it serializes table rewrites across the separate instances that create returns.
     */
    public static final byte[] lock = new byte[0];

    public MgtCertRecordDao(Context context) {
        super(context);
    }

    /**
     * Get instance of MgtCertRecordDao
     *
     * @param context Context
     * @return MgtCertRecordDao
     */
    public static MgtCertRecordDao create(Context context) {
        // A new DAO is built on every call; nothing is cached.
        return new MgtCertRecordDao(context);
    }

    public final void insertRecord(MgtCertRecord record) {
        insert(MgtCertRecord.class, record.toContentValues(this.context));
    }

    public boolean isTableEmpty() {
        List<MgtCertRecord> certList = query(MgtCertRecord.class, null, null, null, null, null);
        return CollectionUtils.isEmpty(certList);
    }

    public boolean checkIsIn(String packageName, List<String> certs) {
        if (Logger.isDebugEnabled()) {
            Logger.d("MgtCertRecordDao", "checkIsIn");
        }
        if (CollectionUtils.isEmpty(certs)) {
            Logger.w("MgtCertRecordDao", "checkIsIn, package:%s certs is null", packageName);
            return false;
        }

        // The package name is the only selection argument; certificate matching happens in memory
        // below.
        List<MgtCertRecord> queryRecords = query(MgtCertRecord.class, null, MgtQueries.MGT_QUERY_BY_CERT_LIST, new String[]{packageName}, null, null);
        if (CollectionUtils.isEmpty(queryRecords)) {
            if (Logger.isDebugEnabled()) {
                Logger.i("MgtCertRecordDao", "packageName: %s not in mgtApks", packageName);
            }
            return false;
        } else {
            if (Logger.isDebugEnabled()) {
                for (MgtCertRecord certRecord : queryRecords) {
                    if (Logger.isDebugEnabled()) {
                        Logger.i("MgtCertRecordDao", "MgtCertRecord item= %s", certRecord.toString());
                    }
                }
            }

            // The first matching certificate/record pair returns true. With 2 certs and 3 records,
            // at most 6 matches calls are made before false.
            for (String cert : certs) {
                if (Logger.isDebugEnabled()) {
                    Logger.i("MgtCertRecordDao", "apk package= %s, cert= %s", packageName, cert);
                }
                for (MgtCertRecord certRecord : queryRecords) {
                    // A probe record is built from the package and the candidate certificate, and
                    // equality is decided by MgtCertRecord.matches.
                    if (certRecord.matches(new MgtCertRecord(packageName, cert))) {
                        Logger.i("MgtCertRecordDao", "checkIsIn true");
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public void insertContents(List<MgtApkInfo> apkInfos) {
        Logger.i("MgtCertRecordDao", "insertContents");
        // A null or empty list clears the table without taking the lock.
        if (CollectionUtils.isEmpty(apkInfos)) {
            Logger.i("MgtCertRecordDao", "insertContents, apkInfos is null, delete all");
            delete(MgtCertRecord.class, null, null);
        } else {
            synchronized (lock) {
                // Delete and re-insert happen under one lock, so two concurrent replacements
                // cannot interleave their rows.
                delete(MgtCertRecord.class, null, null);

                for (MgtApkInfo apkInfo : apkInfos) {
                    // Skips null entries and entries without a package name or certificates. For
                    // example, a package with certificates "a", "" and "b" yields two rows.
                    if (apkInfo != null && !StringUtils.isEmpty(apkInfo.getPackageName()) && !CollectionUtils.isEmpty(apkInfo.getCertificates())) {
                        // Iterates over a copy of the certificate list returned by
                        // apkInfo.getCertificates().
                        List<String> certificates = new ArrayList<>(apkInfo.getCertificates());
                        for (String cert : certificates) {
                            if (!StringUtils.isEmpty(cert)) {
                                Logger.i("MgtCertRecordDao", "insertContents, insert");
                                insertRecord(new MgtCertRecord(apkInfo.getPackageName(), cert));
                            }
                        }
                    }
                }
            }

        }

    }
}
