package app.ui.bridge;

/**
 * Injects CanteenRequestActivity; reached through the activity's generated component.
 */
public interface ComponentInjector {

    /**
     * CanteenActivityInjector calls this only after setting the activity's injected flag, so it
     * runs once per activity.
     */
    void injectCanteenRequestActivity();
}
