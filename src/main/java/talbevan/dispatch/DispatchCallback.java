package talbevan.dispatch;

/**
 * A callback that ResultDispatcher registers, with or without an executor, and removes.
 */
public interface DispatchCallback {
}
