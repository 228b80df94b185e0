package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.core.util.Consumer;

/**
 * Abstract callback with an enabled flag and a list of cancellables.
 */
public abstract class i_2 {
    /**
     * a is the enabled flag. b is copy-on-write, so cancellables can be added or removed while e
     * iterates over it.
     */
    public boolean a;
    public CopyOnWriteArrayList<Cancellable>
            b = new CopyOnWriteArrayList<>();

    /**
     * If set, a listener to be notified when {@link #f(boolean)} changes the flag. This is called
     * after the internal value is changed.
     */
    public Consumer<Boolean> c;

    public i_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void d();

    /**
     * Calls {@link a_2#cancel()} on all of the registered cancellables.
     */
    public final void e() {
        for (Cancellable cancellable : b) {
            cancellable.cancel();
        }
    }

    /**
     * Sets the enabled flag and notifies {@link #c}, if set.
     *
     * @param enabled the new value of the flag
     */
    public final void f(boolean enabled) {
        // The flag is stored before the listener runs. The listener is called on every call, even
        // when the value does not change.
        this.a = enabled;
        if (c != null) {
            c.accept(enabled);
        }
    }
}
