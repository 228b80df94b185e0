package app.leave.ui;

/**
 * Injection hook that ImageViewInjector calls on the object returned by the host's l().
 */
public interface ImageViewComponent {
    void injectImageViewActivity();
}
