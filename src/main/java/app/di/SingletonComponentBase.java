/*
 * Abstract type with no members that gathers activity injector and entry-point interfaces, the
 * activity view-model factory entry, a Hilt manager interface and the component marker.
 */
package app.di;

import app.dashboard.SoftwareLicensesInjector;
import app.device.DeviceDetailsInjector;
import app.device.DeviceListInjector;
import app.device.SelectDeviceInjector;
import app.hilt.internal.GeneratedComponentMarker;
import app.hilt.viewmodel.ViewModelFactories;
import app.home.DashboardInjector;
import app.listeners.ActivityInjector;
import app.login.SignInInjector;
import app.splash.SplashInjector;
import app.ui.bridge.ComponentInjector;
import app.ui.bridge.DetailHandler;
import app.employees.ui.EmployeesEntryPoint;
import app.employees.ui.ViewEmployeeEntryPoint;
import app.leave.ui.ImageViewComponent;
import app.leave.ui.LeaveRequestsComponent;
import app.leave.ui.ViewLeaveDetailComponent;
import activity.hilt.ChangePasswordInjector;
import activity.hilt.ProfileInjector;
import app.ui.recognition.RecognitionActivityInjector;
import app.ui.recognition.SelectDeviceBaseBinding;
import app.visitor.AddVisitorInjector;

/**
 * ActivityComponentImpl extends this type, so any abstract method declared by these interfaces has
 * to be implemented there, even if only with an empty body.
 */
public abstract class SingletonComponentBase implements ActivityInjector, AddVisitorInjector, ComponentInjector, DetailHandler, SoftwareLicensesInjector, DashboardInjector, DeviceDetailsInjector, DeviceListInjector, SelectDeviceInjector, EmployeesEntryPoint, ViewEmployeeEntryPoint, app.leave.ui.ActivityInjector, ImageViewComponent, LeaveRequestsComponent, ViewLeaveDetailComponent, SignInInjector, ChangePasswordInjector, ProfileInjector, RecognitionActivityInjector, SelectDeviceBaseBinding, SplashInjector, ViewModelFactories.ActivityEntry, dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponentMarker {
}
