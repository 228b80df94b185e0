/*
 * RecognitionEmployeeBaseActivity casts the activity component to it during its one-time
 * injection.
 */
package app.ui.recognition;

/**
 * Injects ViewRecognitionEmployeeActivity; the activity component implements it.
 */
public interface RecognitionActivityInjector {
    void injectRecognitionActivity();
}
