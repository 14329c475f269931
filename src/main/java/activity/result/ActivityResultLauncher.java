package activity.result;

/**
 * Handle returned by ActivityResultRegistry.register; unregister releases its key.
 */
public abstract class ActivityResultLauncher<I> {

  public abstract void unregister();
}
