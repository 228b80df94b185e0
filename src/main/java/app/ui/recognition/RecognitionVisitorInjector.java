/*
 * A single no-argument call that the implementing fragment component carries out.
 */
package app.ui.recognition;

/**
 * Injects RecognitionVisitorFragment; the fragment component implements it.
 */
public interface RecognitionVisitorInjector {
    void injectRecognitionVisitorFragment();
}
