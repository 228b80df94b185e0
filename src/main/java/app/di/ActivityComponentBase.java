package app.di;

import app.ui.bridge.Refreshable;
import app.dashboard.ui.DashboardFragmentInjector;
import app.dashboard.ui.FilterFragmentInjector;
import app.employees.ui.FragmentEntryPoint;
import app.hilt.internal.GeneratedComponentMarker;
import app.leave.ui.OtpConfirmationFragmentInjector;
import app.login.ui.ForgetPasswordInjector;
import app.login.ui.ResetPasswordLinkInjector;
import app.ui.recognition.RecognitionCanteenInjector;
import app.ui.recognition.RecognitionEmployeeInjector;
import app.ui.recognition.RecognitionUnknownInjector;
import app.ui.recognition.RecognitionVisitorInjector;
import app.hilt.viewmodel.ViewModelFactories;

/**
 * Joins the fragment-level injector interfaces. Any concrete subclass must implement each of them.
 */
public abstract class ActivityComponentBase implements Refreshable, DashboardFragmentInjector, FilterFragmentInjector, FragmentEntryPoint, OtpConfirmationFragmentInjector, ForgetPasswordInjector, ResetPasswordLinkInjector, RecognitionCanteenInjector, RecognitionEmployeeInjector, RecognitionUnknownInjector, RecognitionVisitorInjector, ViewModelFactories.FragmentEntry, GeneratedComponentMarker {
}
