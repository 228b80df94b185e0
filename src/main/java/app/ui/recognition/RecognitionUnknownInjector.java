/*
 * A single no-argument call that the implementing fragment component carries out.
 */
package app.ui.recognition;

/**
 * Injects RecognitionUnknownFragment; the fragment component implements it.
 */
public interface RecognitionUnknownInjector {
    void injectRecognitionUnknownFragment();
}
