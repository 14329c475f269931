/*
 * Maps string keys to generated request codes and to callback/contract pairs, and routes results
 * from onActivityResult to the matching callback. register assigns or reuses a request code for a
 * key, stores the pair, and at once delivers any result that arrived while no callback was
 * registered. onActivityResult either parses and delivers a result straight away or parks the raw
 * result in pendingSavedResults until the next register for that key. unregister drops the
 * callback and any parked results, and keeps the request code mapping while the key is listed in
 * pendingKeys.
 */
package activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class ActivityResultRegistry {

  /**
   * Source of request codes; register keeps drawing from it until it finds a code not already in
   * requestCodeToKey.
   */
  public Random random = new Random();
  private static final int INITIAL_REQUEST_CODE_VALUE = 0x10000;

  /**
   * requestCodeToKey and keyToRequestCode are kept as inverse maps: register adds to both and
   * unregister removes from both.
   */
  public final Map<Integer, String> requestCodeToKey = new HashMap<>();
  public final Map<String, Integer> keyToRequestCode = new HashMap<>();

  public final Map<String, CallbackRecord> keyToCallbackRecord = new HashMap<>();
  public ArrayList<String> pendingKeys = new ArrayList<>();
  public final transient Map<String, CallbackContractPair<?>> callbackContracts = new HashMap<>();
  public final Map<String, Object> pendingResults = new HashMap<>();
  public final Bundle pendingSavedResults = new Bundle();







  @SuppressWarnings({"rawtypes", "unchecked"})
  public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Codes that register did not create return false, so the caller can handle them elsewhere.
    String key = requestCodeToKey.get(requestCode);
    if (key == null) {
      return false;
    }
    pendingKeys.remove(key);

    CallbackContractPair<?> pair = callbackContracts.get(key);
    // With no registered pair, or a pair whose callback is null, the raw result is parked instead
    // of parsed.
    if (pair != null) {
      ActivityResultCallback callback = pair.callback;
      if (callback != null) {
        callback.onActivityResult(pair.contract.parseResult(resultCode, data));
        return true;
      }
    }

    // Remove any parsed pending result
    pendingResults.remove(key);

    // And add these pending results instead
    pendingSavedResults.putParcelable(key, new ActivityResult(resultCode, data));
    return true;
  }

  public final <I, O> ActivityResultLauncher<I> register(
      String key,
      final ActivityResultContract<I, O> contract,
      ActivityResultCallback<O> callback) {

    Integer existing = keyToRequestCode.get(key);
    int requestCode;
    if (existing == null) {
      // nextInt yields 0 to Integer.MAX_VALUE - 65536, so adding 0x10000 gives codes from 65536 up
      // to Integer.MAX_VALUE; a code already in use is redrawn.
      requestCode = random.nextInt(Integer.MAX_VALUE - 65535) + INITIAL_REQUEST_CODE_VALUE;
      while (requestCodeToKey.containsKey(requestCode)) {
        requestCode = random.nextInt(Integer.MAX_VALUE - 65535) + INITIAL_REQUEST_CODE_VALUE;
      }
      requestCodeToKey.put(requestCode, key);
      keyToRequestCode.put(key, requestCode);
    } else {
      // Registering the same key again keeps its code, so a result for an earlier launch still
      // reaches the new callback.
      requestCode = existing;
    }

    callbackContracts.put(key, new CallbackContractPair<>(callback, contract));

    // Already parsed results are delivered first, then raw saved results parsed with the new
    // contract; each is removed before delivery so it fires once.
    if (pendingResults.containsKey(key)) {
      @SuppressWarnings("unchecked")
      final O parsedPendingResult = (O) pendingResults.get(key);
      pendingResults.remove(key);
      callback.onActivityResult(parsedPendingResult);
    }

    final ActivityResult pendingResult = pendingSavedResults.getParcelable(key);
    if (pendingResult != null) {
      pendingSavedResults.remove(key);
      callback.onActivityResult(
          contract.parseResult(pendingResult.resultCode, pendingResult.data));
    }

    // And finally, return a new ActivityResultLauncher
    return new ActivityResultLauncher<I>() {
      @Override
      public void unregister() {
        ActivityResultRegistry.this.unregister(key);
      }
    };
  }

  public final void unregister(String key) {
    // The code mapping stays while the key is in pendingKeys, so a result arriving later can still
    // be matched and parked.
    if (!pendingKeys.contains(key)) {
      Integer rc = keyToRequestCode.remove(key);
      if (rc != null) {
        requestCodeToKey.remove(rc);
      }
    }
    callbackContracts.remove(key);

    if (pendingResults.containsKey(key)) {
      Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": "
          + pendingResults.get(key));
      pendingResults.remove(key);
    }
    if (pendingSavedResults.containsKey(key)) {
      Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": "
              + pendingSavedResults.getParcelable(key));
      pendingSavedResults.remove(key);
    }
    CallbackRecord record = keyToCallbackRecord.get(key);
    if (record != null) {
      throw null;
    }
  }

  public static class CallbackRecord {

  }




  /**
   * A callback and the contract used to parse raw results for it, stored per key.
   */
  public static class CallbackContractPair<O> {
    public final ActivityResultContract<?, O> contract;
    public final ActivityResultCallback<O> callback;

    public CallbackContractPair(ActivityResultCallback<O> callback,
        ActivityResultContract<?, O> contract) {
      this.callback = callback;
      this.contract = contract;
    }
  }
}
