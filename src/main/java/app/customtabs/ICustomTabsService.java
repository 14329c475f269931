/*
 * Defines a Binder interface for a remote custom-tabs service and a client-side Proxy that turns
 * each call into one blocking transaction on a remote IBinder. Each Proxy method writes the
 * interface token and its argument into a request Parcel, transacts with a fixed code, rethrows
 * any remote exception through readException, and reads a single int that becomes the boolean
 * result.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService
        extends IInterface {
    public abstract boolean newSession(ICustomTabsCallback param) throws RemoteException;

    public abstract boolean warmup(long paramLong) throws RemoteException;

    public abstract static class Stub
            extends Binder
            implements ICustomTabsService {
        public static final int DEFAULT_FLAGS = 0;

        /**
         * Wraps the IBinder passed in; asBinder returns that same binder, not the proxy.
         */
        public static class Proxy
                implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean newSession(ICustomTabsCallback param)
                    throws RemoteException {
                boolean bool = false;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote side checks before it reads
                    // the arguments.
                    localParcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback is cast to its Stub type before being written, so a callback
                    // that is not an ICustomTabsCallback.Stub throws ClassCastException here.
                    localParcel1.writeStrongBinder((ICustomTabsCallback.Stub)param);
                    // Flags 0 make this a two-way call, so the caller waits until the reply parcel
                    // is filled.
                    this.remote.transact(3, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    // Any nonzero int means true and zero means false.
                    int j = localParcel2.readInt();
                    if (j != 0) {
                        bool = true;
                    }
                    return bool;
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws.
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            public boolean warmup(long paramLong)
                    throws RemoteException {
                boolean bool = false;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    localParcel1.writeLong(paramLong);
                    // Same steps as newSession but with code 2; the long is written unchanged.
                    this.remote.transact(2, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int j = localParcel2.readInt();
                    if (j != 0) {
                        bool = true;
                    }
                    return bool;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
