/*
 * RecognitionVisitorBaseActivity casts the activity component to it during its one-time injection.
 */
package app.ui.recognition;

/**
 * Injects ViewRecognitionVisitorActivity; the activity component implements it (the name is not a binding's).
 */
public interface SelectDeviceBaseBinding {
    void injectViewRecognitionActivity();
}
