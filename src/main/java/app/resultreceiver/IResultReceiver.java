/*
 * Receives result callbacks over Binder. The Stub registers itself under a descriptor string, and
 * onTransact unpacks an incoming call into a result code and an optional Bundle and passes them to
 * the owning object's onReceiveResult. The Proxy only wraps a remote IBinder and defines no calls
 * of its own.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver
        extends IInterface {
    public static abstract class Stub
            extends Binder
            implements IResultReceiver {
        public static final int DEFAULT_FLAGS = 0;

        /**
         * attachInterface lets a local lookup for this descriptor find this object without a
         * transaction.
         */
        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
                throws RemoteException {
            switch (paramInt1) {
                default:
                    return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
                // Answers the descriptor query by writing the descriptor string into the reply.
                case 1598968902:
                    paramParcel2.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                // Code 1 leaves the switch and falls into the decoding below; every other code is
                // answered above.
                case 1:
            }
            paramParcel1.enforceInterface("android.support.v4.os.IResultReceiver");
            paramInt1 = paramParcel1.readInt();
            Object localObject;
            // A nonzero flag int comes before a Bundle; zero means the sender wrote no Bundle, and
            // null is passed on.
            if (paramParcel1.readInt() != 0) {
                localObject = Bundle.CREATOR.createFromParcel(paramParcel1);
            } else {
                localObject = null;
            }
            // Every Stub instance must be a ResultReceiver.MyResultReceiver, or this cast throws
            // ClassCastException when code 1 arrives.
            ResultReceiver.MyResultReceiver receiver = (ResultReceiver.MyResultReceiver)this;
            receiver.outer.onReceiveResult(paramInt1, (Bundle)localObject);
            return true;
        }

        public static class Proxy
                implements IResultReceiver {
            public IBinder remote;

            public Proxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
