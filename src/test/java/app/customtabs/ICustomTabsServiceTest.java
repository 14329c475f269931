/*
 * Uses a fake Binder to check that the proxy writes the interface token and each call's argument.
 * Transaction code 2 carries warmup's long, and any other code is read as newSession's binder. The
 * reply int, code minus 2, is 0 for warmup, read as false, and nonzero for newSession, read as
 * true.
 */
package app.customtabs;

import static org.junit.Assert.*;

import android.os.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {

    @Test
    public void proxySendsWarmupAndNewSessionThroughBinder() throws Exception {
        List<Object> sent = new ArrayList<>();
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // This throws if the proxy wrote a different interface token, which fails the
                // test.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                sent.add(code == 2 ? data.readLong() : data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(code - 2);
                return true;
            }
        });
        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {
        };
        assertFalse(proxy.warmup(5L));
        assertTrue(proxy.newSession(callback));
        assertEquals(Arrays.asList(5L, callback), sent);
    }
}
