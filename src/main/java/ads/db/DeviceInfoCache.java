/*
 * Holds the latest App, Network, Device and cell-info snapshots for the process, refreshed on a
 * background executor and readable from any thread. Each field is replaced as a whole under the
 * instance lock, so a reader gets either the old or the new object. All getters return null until
 * the first refreshInfo task has set them. Because the four setters run one after another, a
 * reader can briefly see a new App beside an older Network or Device.
 */
package ads.db;

import android.content.Context;
import android.util.Pair;

import ads.core.AppPrefs;

import app.util3.AsyncExecutor;
import app.util3.DeviceInfoUtil2;

import com.huawei.openalliance.ab.ppskit.beans.metadata.App;
import com.huawei.openalliance.ab.ppskit.beans.metadata.CellInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Device;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Network;

public class DeviceInfoCache {

    public static DeviceInfoCache instance;
    public final byte[] lock = new byte[0];
    /**
     * Holds whatever DeviceInfoUtil2.getCellInfoPair last returned, including null.
     */
    public Pair<Integer, Pair<String, String>> cellInfo;
    public static final byte[] INSTANCE_LOCK = new byte[0];
    public App app;
    public Network network;

    public AppPrefs store;
    public Context context;
    public Device device;

    public DeviceInfoCache(Context context) {
        this.context = context.getApplicationContext();
        this.store = AppConfigManager.getAdCacheStore(this.context);
    }

    public static DeviceInfoCache getInstance(Context context) {
        return getOrCreateInstance(context);
    }

    /**
     * The first caller's context is the one kept; later calls ignore their argument.
     */
    public static DeviceInfoCache getOrCreateInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new DeviceInfoCache(context);
            }
            return instance;
        }
    }

    public App getApp() {
        synchronized (lock) {
            return app;
        }
    }

    public Network getNetwork() {
        synchronized (lock) {
            return network;
        }
    }

    public Device getDevice() {
        synchronized (lock) {
            return device;
        }
    }

    public Pair<Integer, Pair<String, String>> getCellInfo() {
        synchronized (lock) {
            return cellInfo;
        }
    }

    public void setApp(App app) {
        synchronized (lock) {
            this.app = app;
        }
    }

    public void setDevice(Device device) {
        synchronized (lock) {
            this.device = device;
        }
    }

    public void setNetwork(Network network) {
        synchronized (lock) {
            this.network = network;
        }
    }

    public void setCellInfo(Pair<Integer, Pair<String, String>> cellInfo) {
        synchronized (lock) {
            this.cellInfo = cellInfo;
        }
    }

    public void refreshInfo(final String packageName) {
        // Runs asynchronously, so the caller returns before any field is updated.
        AsyncExecutor.executeDevice(new Runnable() {
            @Override
            public void run() {
                App app = new App(context, packageName);
                setApp(app);

                Pair<Integer, Pair<String, String>> pair =
                        DeviceInfoUtil2.getCellInfoPair(context);
                // Stored even when null, which clears a previously cached pair.
                setCellInfo(pair);

                Network network = new Network(context, store.isAvailable());
                // A cell entry is added to the network only when cell info was obtained.
                if (null != pair) {
                    CellInfo cellInfo = new CellInfo();
                    cellInfo.a(pair);
                    network.getCellInfo().add(cellInfo);
                }
                setNetwork(network);

                Device device = new Device(context, store.isAvailable());
                setDevice(device);
            }
        });
    }
}
