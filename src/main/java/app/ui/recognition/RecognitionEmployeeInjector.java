/*
 * A single no-argument call that the implementing fragment component carries out.
 */
package app.ui.recognition;

/**
 * Injects RecognitionEmployeeFragment; the fragment component implements it.
 */
public interface RecognitionEmployeeInjector {
    void injectRecognitionEmployeeFragment();
}
