package androidx.activity;

/**
 * Extension of {@link androidx.lifecycle.j_2} that exposes an attached
 * {@link OnBackPressedDispatcher} instance.
 */
public interface m_2 extends androidx.lifecycle.LifecycleOwner {

    /**
     * @return The {@link OnBackPressedDispatcher} associated with this
     * {@link m_2}
     */
    OnBackPressedDispatcher f();
}
