/*
 * Activity-level component. It holds the singleton and retained parents, an ActivityModule and the
 * activity it was built for. It supplies the set of view model class names together with a view
 * model builder, and it hands out fragment builders that point back at it. Three inject methods
 * (device list, leave requests and software licenses) create adapters from the held activity and
 * assign them to the screen's fields. Every other inject method has an empty body.
 */
package app.di;

import android.app.Activity;

import androidx.appcompat.app.v_2;

import app.dashboard.SoftwareLicenseAdapter;
import common.DeviceAdapter;
import listener.DeviceClickListener;
import app.hilt.builders.FragmentBuilder;
import app.leave.ui.LeaveRequestAdapter;
import app.leave.ui.LeaveRequestNavigator;
import app.modules.ActivityModule;
import com.velnetia.talbevan.view.dashboard.SoftwareLicensesActivity;
import com.velnetia.talbevan.view.device.DeviceListActivity;
import com.velnetia.talbevan.view.leave.LeaveRequestsActivity;
import app.hilt.viewmodel.ViewModelFactories;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Extends SingletonComponentBase, so the activity inject methods declared through that type are
 * implemented here, most of them as no-ops.
 */
public final class ActivityComponentImpl extends SingletonComponentBase {
  public final SingletonComponentImpl singletonComponent;

  /**
   * Points at this instance, and v() hands it to FragmentComponentBuilder so that fragment
   * components can reach their parent activity component.
   */
  public final ActivityComponentImpl self;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityModule activityModule;

  public final Activity activity;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityModule activityModule,
      Activity activityParam) {
    this.self = this;
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityModule = activityModule;
    this.activity = activityParam;
  }

  /**
   * Builds the set of view model class names and pairs it with a new ViewModelComponentBuilder
   * bound to the same singleton and retained components.
   */
  @Override
  public final ViewModelFactories.FactoryProvider getViewModelKeys() {
    // The names are collected in the list held in keys.m and turned into a set only after the last
    // add.
    v_2 keys = new v_2();
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.visitor.AddVisitorVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.canteen.CanteenRequestFilterFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.canteen.CanteenRequestVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.profile.ChangePasswordVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.dashboard.DashboardFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.dashboard.DashboardVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.device.DeviceDetailsVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.device.DeviceListVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.employees.EmployeesVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.dashboard.filter.FilterFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.leave.LeaveRequestsVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.leave.OtpConfirmationFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.profile.ProfileVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.recognitions.RecognitionCanteenFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.recognitions.RecognitionUnknownFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.recognitions.RecognitionVisitorFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.login.ResetPasswordLinkFragmentVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.device.SelectDeviceVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.login.SignInVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.splash.SplashVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.canteen.ViewCanteenRequestDetailVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.leave.ViewLeaveDetailVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM");
    ((List) keys.m).add("com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionVisitorVM");
    // Picks the set form by count: zero gives the shared empty set, one gives a singleton set, and
    // more are copied into a HashSet wrapped read-only. Here 31 distinct names are added, so the
    // last branch runs and the set holds 31 entries.
    Set set = ((List) keys.m).isEmpty() ? Collections.emptySet()
        : ((List) keys.m).size() == 1 ? Collections.singleton(((List) keys.m).get(0))
        : Collections.unmodifiableSet(new HashSet<>((List) keys.m));
    // A new builder is made on each call, and it carries no activity reference, only the singleton
    // and retained components.
    ViewModelComponentBuilder viewModelComponentBuilder =
        new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
    return new ViewModelFactories.FactoryProvider(set, viewModelComponentBuilder);
  }

  /**
   * Activities whose inject method is empty, like this one, get no fields set by this component.
   */
  @Override
  public final void injectViewEmployeeActivity() {
  }

  @Override
  public final void injectProfileActivity() {
  }

  @Override
  public final void injectDeviceDetailsActivity() {
  }

  /**
   * Returns a fresh fragment builder on each call and passes self so that the built fragment
   * component can reach this activity component.
   */
  @Override
  public final FragmentBuilder v() {
    return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, self);
  }

  /**
   * Creates one click listener on the component's activity and hands it to a new DeviceAdapter,
   * which is then stored in the activity's mDeviceAdapter field.
   */
  @Override
  public final void injectDeviceListActivity(DeviceListActivity activityParam) {
    ActivityModule module = this.activityModule;
    // The context is the activity held by this component, not activityParam.
    Activity context = this.activity;
    // Throws NullPointerException if the component has no module, although
    // ActivityComponentBuilder.build always supplies a new one.
    Objects.requireNonNull(module);
    // Rejects a null activity, which is what the component holds if build() ran before
    // activity(...) on the builder.
    ActivityModule.checkNotNullParameter(context, "context");
    final DeviceClickListener deviceClickListener = new DeviceClickListener(context);
    activityParam.mDeviceAdapter = new DeviceAdapter(context, deviceClickListener);
  }

  @Override
  public final void injectViewLeaveDetailActivity() {
  }

  @Override
  public final void injectSelectDeviceActivity() {
  }

  @Override
  public final void injectViewCanteenRequestDetailActivity() {
  }

  /**
   * Follows the same pattern as the device list: a navigator built on the held activity is passed
   * into a new LeaveRequestAdapter stored on the activity.
   */
  @Override
  public final void inject(LeaveRequestsActivity activityParam) {
    ActivityModule module = this.activityModule;
    Activity context = this.activity;
    Objects.requireNonNull(module);
    ActivityModule.checkNotNullParameter(context, "context");
    final LeaveRequestNavigator navigator = new LeaveRequestNavigator(context);
    activityParam.adapter = new LeaveRequestAdapter(context, navigator);
  }

  @Override
  public final void injectAddEmployeeActivity() {
  }

  /**
   * The software license adapter takes only the context, with no listener or navigator.
   */
  @Override
  public final void injectSoftwareLicensesActivity(SoftwareLicensesActivity activityParam) {
    ActivityModule module = this.activityModule;
    Activity context = this.activity;
    Objects.requireNonNull(module);
    ActivityModule.checkNotNullParameter(context, "context");
    activityParam.mSoftwareLicenseAdapter = new SoftwareLicenseAdapter(context);
  }

  @Override
  public final void injectSignInActivity() {
  }

  @Override
  public final void injectApplyLeaveActivity() {
  }

  @Override
  public final void injectChangePasswordActivity() {
  }

  @Override
  public final void injectRecognitionActivity() {
  }

  @Override
  public final void injectImageViewActivity() {
  }

  @Override
  public final void injectSplashActivity() {
  }

  @Override
  public final void injectCanteenRequestActivity() {
  }

  @Override
  public final void injectDashboardActivity() {
  }

  @Override
  public final void injectAddVisitorActivity() {
  }

  @Override
  public final void injectEmployeesActivity() {
  }

  @Override
  public final void injectViewRecognitionActivity() {
  }
}
