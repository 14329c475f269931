package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback a client hands to ICustomTabsService.newSession; its Stub is the Binder sent over.
 */
public interface ICustomTabsCallback
        extends IInterface {
    public abstract static class Stub
            extends Binder
            implements ICustomTabsCallback {

        public IBinder asBinder() {
            return this;
        }
    }
}
