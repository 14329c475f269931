/*
 * Checks that a binder stub wrapped around a ResultReceiver unpacks each incoming transaction and
 * passes its result code and bundle to onReceiveResult.
 */
package app.resultreceiver;

import static org.junit.Assert.assertEquals;

import android.os.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class IResultReceiverTest {

    @Test
    public void stubHandsTransactionToOnReceiveResult() throws Exception {
        List<String> got = new ArrayList<>();
        IBinder stub = new ResultReceiver.MyResultReceiver(new ResultReceiver() {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Records the code, followed by "b" when a bundle arrived, so one string shows
                // both values.
                got.add(resultCode + (resultData == null ? "" : "b"));
            }
        });
        // Each pass sends the number of results so far as the code, so the empty bundle arrives
        // with 0 and null with 1, giving "0b" then "1".
        for (Bundle sent : new Bundle[]{Bundle.EMPTY, null}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
            data.writeInt(got.size());
            data.writeTypedObject(sent, 0);
            stub.transact(1, data, null, 0);
        }
        assertEquals(Arrays.asList("0b", "1"), got);
    }
}
