package app.resultreceiver;

import android.os.Bundle;

/**
 * Receives a result code and Bundle sent through IResultReceiver; subclasses override
 * onReceiveResult.
 */
public class ResultReceiver {

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * The Binder side: IResultReceiver.Stub hands each incoming result to outer.
     */
    public static class MyResultReceiver extends IResultReceiver.Stub {
        public final ResultReceiver outer;

        public MyResultReceiver(ResultReceiver outer) {
            this.outer = outer;
        }
    }
}
