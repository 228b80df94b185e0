/*
 * Abstract type with no members that combines a set of fragment injector interfaces, a refresh
 * interface, a fragment view-model factory entry and the component marker, so that one concrete
 * subclass can satisfy all of them at once.
 */
package app.di;

import app.ui.bridge.Refreshable;
import dashboard.DashboardFragment_GeneratedInjector;
import dashboard.FilterFragment_GeneratedInjector;
import app.employees.ui.FragmentEntryPoint;
import app.hilt.internal.GeneratedComponentMarker;
import leave.OtpConfirmationFragment_GeneratedInjector;
import logininjection.ForgetPasswordInjector;
import logininjection.ResetPasswordLinkInjector;
import app.ui.recognition.RecognitionCanteenInjector;
import app.ui.recognition.RecognitionEmployeeInjector;
import app.ui.recognition.RecognitionUnknownInjector;
import app.ui.recognition.RecognitionVisitorInjector;
import app.hilt.viewmodel.ViewModelFactories;

/**
 * Declares nothing itself, so a concrete subclass must implement every abstract method that these
 * interfaces declare.
 */
public abstract class ActivityComponentBase implements Refreshable, DashboardFragment_GeneratedInjector, FilterFragment_GeneratedInjector, FragmentEntryPoint, OtpConfirmationFragment_GeneratedInjector, ForgetPasswordInjector, ResetPasswordLinkInjector, RecognitionCanteenInjector, RecognitionEmployeeInjector, RecognitionUnknownInjector, RecognitionVisitorInjector, ViewModelFactories.FragmentEntry, GeneratedComponentMarker {
}
