/*
 * Binder interface for asking a remote service for an open id by package name, app id and country
 * code. Stub is the service side: onTransact unpacks the three strings from transaction code 1 and
 * calls the implementor's requestOpenId. Proxy2 is the client side: it writes the same strings in
 * the same order and reads back the result. asInterface picks between the local object and a new
 * Proxy2. A static default implementation in Proxy2 serves as a fallback when the remote transact
 * returns false.
 */
package ads.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {
    String requestOpenId(String packageName, String appId, String countryCode) throws RemoteException;


    abstract class Stub extends Binder implements OpenIdService {
        /**
         * Both sides write and check this descriptor, so it must match the remote service exactly
         * or enforceInterface rejects the call.
         */
        private static String DESCRIPTOR = "com.heytap.openid.IOpenID";

        public static OpenIdService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process and implements the
         * interface; otherwise it wraps the binder in a Proxy2 so calls go through transact.
         */
        public static OpenIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof OpenIdService)) {
                return new Proxy2(obj);
            }
            return (OpenIdService) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Code 1 is the only real method; the second code just answers with the descriptor,
            // and any other code falls back to Binder's own handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Rejects a parcel whose interface token differs from the descriptor before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            // Arguments are read in the order the proxy writes them: package name, app id, country
            // code.
            String _result = requestOpenId(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        }

        public static class Proxy2 implements OpenIdService {
            public static OpenIdService sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }


            @Override
            public String requestOpenId(String packageName, String appId, String countryCode)
                    throws RemoteException {
                Parcel _reply = Parcel.obtain();
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(appId);
                    _data.writeString(countryCode);
                    // A failed transact falls back to the default implementation only when one is
                    // set; with none set, the reply is read anyway, and any exception written by
                    // the remote side is rethrown by readException.
                    if (this.mRemote.transact(1, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().requestOpenId(packageName, appId, countryCode);
                } finally {
                    // Both parcels come from Parcel.obtain and go back to the pool on every path,
                    // including when an exception is thrown.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
