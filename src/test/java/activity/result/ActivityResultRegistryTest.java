/*
 * Checks that the registry delivers a parsed result to the callback registered under the request
 * code's key. It also checks that a result arriving while a launched key is unregistered waits for
 * the next registration, and that unregistering again drops both that waiting result and the code.
 */
package activity.result;

import static org.junit.Assert.*;

import android.content.Intent;

import activity.result.contract.ActivityResultContract;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultRegistryTest {
    private final ActivityResultRegistry r = new ActivityResultRegistry() {
    };
    private final ActivityResultContract<Void, String> c = new ActivityResultContract<Void, String>() {
        @Override
        public String parseResult(int resultCode, Intent intent) {
            // The result code followed by the Intent's action, for example -1 and "ok" give
            // "-1ok", while a null Intent gives just "0".
            return resultCode + (intent == null ? "" : intent.getAction());
        }
    };
    private final List<String> got = new ArrayList<>();

    /**
     * Registers with a callback that fails the test if called, marks the key as launched, and
     * unregisters it. The request code must still be mapped afterwards, or the unboxing in the
     * return would throw.
     */
    private int launchedAndUnregistered() {
        r.register("k", c, result -> fail());
        r.pendingKeys.add("k");
        r.unregister("k");
        return r.keyToRequestCode.get("k");
    }

    @Test
    public void resultGoesToCallbackAndUnknownCodeIsRefused() {
        r.register("k", c, got::add);
        assertTrue(r.onActivityResult(r.keyToRequestCode.get("k"), -1, new Intent("ok")));
        // Code 1 is never registered here, so the registry refuses the result.
        assertFalse(r.onActivityResult(1, -1, null));
        assertEquals(Arrays.asList("-1ok"), got);
    }

    @Test
    public void resultBeforeRegistrationIsDeliveredOnRegister() {
        r.onActivityResult(launchedAndUnregistered(), 0, null);
        r.register("k", c, got::add);
        assertEquals(Arrays.asList("0"), got);
    }

    @Test
    public void unregisterDropsPendingResultAndCode() {
        int code = launchedAndUnregistered();
        r.onActivityResult(code, 0, null);
        r.unregister("k");
        // Registering again would receive any result still held, so the empty list proves the held
        // result was dropped.
        r.register("k", c, got::add).unregister();
        assertTrue(got.isEmpty());
        assertFalse(r.onActivityResult(code, 0, null));
    }
}
