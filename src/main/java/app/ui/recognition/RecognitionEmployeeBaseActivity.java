/*
 * Casts the activity component to RecognitionActivityInjector; a component without it throws
 * ClassCastException. injectWith is final, so subclasses keep this path.
 */
package app.ui.recognition;

import base.HiltPhotoActivity;

/**
 * Hilt base of ViewRecognitionEmployeeActivity: injects it through its injector.
 */
public abstract class RecognitionEmployeeBaseActivity extends HiltPhotoActivity {
    @Override
    protected final void injectWith(Object component) {
        RecognitionActivityInjector injector = (RecognitionActivityInjector) component;
        injector.injectRecognitionActivity();
    }
}
