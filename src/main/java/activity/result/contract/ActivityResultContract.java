package activity.result.contract;

import android.content.Intent;

/**
 * Turns the raw result code and data Intent of a launch into the typed output O.
 */
public abstract class ActivityResultContract<I, O> {

  public abstract O parseResult(int resultCode, Intent intent);
}
