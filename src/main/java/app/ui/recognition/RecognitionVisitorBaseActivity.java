/*
 * Casts the activity component to SelectDeviceBaseBinding; a component without it throws
 * ClassCastException. injectWith is final, so subclasses keep this path.
 */
package app.ui.recognition;

import base.HiltPhotoActivity;

/**
 * Hilt base of ViewRecognitionVisitorActivity: injects it through its injector.
 */
public abstract class RecognitionVisitorBaseActivity extends HiltPhotoActivity {
    @Override
    protected final void injectWith(Object component) {
        SelectDeviceBaseBinding injector = (SelectDeviceBaseBinding) component;
        injector.injectViewRecognitionActivity();
    }
}
