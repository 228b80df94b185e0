/*
 * Registers and removes dispatch callbacks, each optionally paired with an Executor.
 */
package talbevan.dispatch;

import java.util.concurrent.Executor;

public interface ResultDispatcher {

    void addCallback(DispatchCallback callback);

    void addCallback(Executor executor, DispatchCallback callback);

    void removeCallback(DispatchCallback callback);
}
