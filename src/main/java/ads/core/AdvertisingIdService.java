/*
 * Exposes an advertising ID and a limit-ad-tracking flag over Android Binder IPC. Stub is the
 * service-side half: a concrete service subclasses it to supply both values, and onTransact turns
 * incoming transaction codes into calls on them and writes the replies.
 */
package ads.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled();

    String getId();

    abstract class Stub extends Binder implements AdvertisingIdService {
        public Stub() {
            // Registering this descriptor lets queryLocalInterface hand this object straight to
            // callers in the same process. It must match the string that enforceInterface checks
            // below.
            attachInterface(this, "androidx.ads.identifier.provider.IAdvertisingIdService");
        }

        @Override
        public IBinder asBinder() {
            return (this);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _result = false;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("androidx.ads.identifier.provider.IAdvertisingIdService");
                    return true;
                }
                // Code 1 replies with the ID string, and code 2 replies with the flag as int 1 or
                // 0. Any other code falls through to Binder's default handling.
                case 0x00000001: {
                    data.enforceInterface("androidx.ads.identifier.provider.IAdvertisingIdService");
                    String advertisingId = this.getId();
                    // The no-exception marker is written before the value because the reply layout
                    // expected by the reading side puts the status first.
                    reply.writeNoException();
                    reply.writeString(advertisingId);
                    return true;
                }
                case 0x00000002: {
                    data.enforceInterface("androidx.ads.identifier.provider.IAdvertisingIdService");
                    _result = this.isLimitAdTrackingEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
