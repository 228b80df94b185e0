/*
 * A single no-argument call that the implementing fragment component carries out.
 */
package app.ui.recognition;

/**
 * Injects RecognitionCanteenFragment; the fragment component implements it.
 */
public interface RecognitionCanteenInjector {
    void injectRecognitionCanteenFragment();
}
