/*
 * Supplies the ViewModel provider map: the constructor creates one indexed provider per ViewModel,
 * all sharing the singleton component, getViewModelMap pairs each provider with its ViewModel's
 * fully qualified class name, and SwitchProvider.get turns an index into a new ViewModel built
 * from that component's dependencies. The index each field gets in the constructor, the provider
 * placed under each name in the map and the case in get must all agree, since nothing ties them
 * together but matching integers and strings.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM;
import com.velnetia.talbevan.viewmodel.canteen.CanteenRequestFilterFragmentVM;
import com.velnetia.talbevan.viewmodel.canteen.CanteenRequestVM;
import com.velnetia.talbevan.viewmodel.canteen.ViewCanteenRequestDetailVM;
import com.velnetia.talbevan.viewmodel.dashboard.DashboardFragmentVM;
import com.velnetia.talbevan.viewmodel.dashboard.DashboardVM;
import com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM;
import com.velnetia.talbevan.viewmodel.dashboard.filter.FilterFragmentVM;
import com.velnetia.talbevan.viewmodel.device.DeviceDetailsVM;
import com.velnetia.talbevan.viewmodel.device.DeviceListVM;
import com.velnetia.talbevan.viewmodel.device.SelectDeviceVM;
import com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM;
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM;
import com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM;
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM;
import com.velnetia.talbevan.viewmodel.leave.LeaveRequestsVM;
import com.velnetia.talbevan.viewmodel.leave.OtpConfirmationFragmentVM;
import com.velnetia.talbevan.viewmodel.leave.ViewLeaveDetailVM;
import com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM;
import com.velnetia.talbevan.viewmodel.login.ResetPasswordLinkFragmentVM;
import com.velnetia.talbevan.viewmodel.login.SignInVM;
import com.velnetia.talbevan.viewmodel.profile.ChangePasswordVM;
import com.velnetia.talbevan.viewmodel.profile.ProfileVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionCanteenFragmentVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionUnknownFragmentVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionVisitorFragmentVM;
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM;
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionVisitorVM;
import com.velnetia.talbevan.viewmodel.splash.SplashVM;
import com.velnetia.talbevan.viewmodel.visitor.AddVisitorVM;

import modules.ViewModelModule;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds thirty-one providers, one field per ViewModel, created once in the constructor and reused
 * by every call to getViewModelMap; the fields are public and non-final, so reassigning one after
 * construction changes what later maps contain.
 */
public final class ViewModelMapProvider extends FragmentComponentBase {
    // One provider per ViewModel, identified by its index in SwitchProvider
    public SwitchProvider addEmployeeVM;
    public SwitchProvider addVisitorVM;
    public SwitchProvider applyLeaveVM;
    public SwitchProvider canteenRequestFilterFragmentVM;
    public SwitchProvider canteenRequestVM;
    public SwitchProvider changePasswordVM;
    public SwitchProvider dashboardFragmentVM;
    public SwitchProvider dashboardVM;
    public SwitchProvider deviceDetailsVM;
    public SwitchProvider deviceListVM;
    public SwitchProvider employeeFilterFragmentVM;
    public SwitchProvider employeesVM;
    public SwitchProvider filterFragmentVM;
    public SwitchProvider forgetPasswordFragmentVM;
    public SwitchProvider leaveRequestsVM;
    public SwitchProvider otpConfirmationFragmentVM;
    public SwitchProvider profileVM;
    public SwitchProvider recognitionCanteenFragmentVM;
    public SwitchProvider recognitionEmployeeFragmentVM;
    public SwitchProvider recognitionUnknownFragmentVM;
    public SwitchProvider recognitionVisitorFragmentVM;
    public SwitchProvider resetPasswordLinkFragmentVM;
    public SwitchProvider selectDeviceVM;
    public SwitchProvider signInVM;
    public SwitchProvider softwareLicenseVM;
    public SwitchProvider splashVM;
    public SwitchProvider viewCanteenRequestDetailVM;
    public SwitchProvider viewEmployeeVM;
    public SwitchProvider viewLeaveDetailVM;
    public SwitchProvider viewRecognitionEmployeeVM;
    public SwitchProvider viewRecognitionVisitorVM;

    /**
     * Assigns indices 0 to 30 in alphabetical order of the ViewModel simple names, which is also
     * the case order in SwitchProvider.get; every provider receives the same singleton component,
     * and the activity-retained component is passed to none of them.
     */
    public ViewModelMapProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        // For example, addEmployeeVM gets index 0, so its get takes case 0 and returns a new
        // AddEmployeeVM; giving it 1 instead would make it return an AddVisitorVM under the
        // AddEmployeeVM key.
        addEmployeeVM = new SwitchProvider(singletonComponent, 0);
        addVisitorVM = new SwitchProvider(singletonComponent, 1);
        applyLeaveVM = new SwitchProvider(singletonComponent, 2);
        canteenRequestFilterFragmentVM = new SwitchProvider(singletonComponent, 3);
        canteenRequestVM = new SwitchProvider(singletonComponent, 4);
        changePasswordVM = new SwitchProvider(singletonComponent, 5);
        dashboardFragmentVM = new SwitchProvider(singletonComponent, 6);
        dashboardVM = new SwitchProvider(singletonComponent, 7);
        deviceDetailsVM = new SwitchProvider(singletonComponent, 8);
        deviceListVM = new SwitchProvider(singletonComponent, 9);
        employeeFilterFragmentVM = new SwitchProvider(singletonComponent, 10);
        employeesVM = new SwitchProvider(singletonComponent, 11);
        filterFragmentVM = new SwitchProvider(singletonComponent, 12);
        forgetPasswordFragmentVM = new SwitchProvider(singletonComponent, 13);
        leaveRequestsVM = new SwitchProvider(singletonComponent, 14);
        otpConfirmationFragmentVM = new SwitchProvider(singletonComponent, 15);
        profileVM = new SwitchProvider(singletonComponent, 16);
        recognitionCanteenFragmentVM = new SwitchProvider(singletonComponent, 17);
        recognitionEmployeeFragmentVM = new SwitchProvider(singletonComponent, 18);
        recognitionUnknownFragmentVM = new SwitchProvider(singletonComponent,19);
        recognitionVisitorFragmentVM = new SwitchProvider(singletonComponent,20);
        resetPasswordLinkFragmentVM = new SwitchProvider(singletonComponent, 21);
        selectDeviceVM = new SwitchProvider(singletonComponent, 22);
        signInVM = new SwitchProvider(singletonComponent, 23);
        softwareLicenseVM = new SwitchProvider(singletonComponent, 24);
        splashVM = new SwitchProvider(singletonComponent, 25);
        viewCanteenRequestDetailVM = new SwitchProvider(singletonComponent, 26);
        viewEmployeeVM = new SwitchProvider(singletonComponent, 27);
        viewLeaveDetailVM = new SwitchProvider(singletonComponent, 28);
        viewRecognitionEmployeeVM = new SwitchProvider(singletonComponent, 29);
        // Index 30 is the last case handled in get; a new ViewModel needs the next index, 31,
        // here, plus a matching case in get and a map entry under its class name.
        viewRecognitionVisitorVM = new SwitchProvider(singletonComponent, 30);
    }

    /**
     * Builds a new map on every call with thirty-one puts, each keyed by a fully qualified class
     * name and holding the provider field for that class, then returns it read-only; the provider
     * objects are the same each time, so maps from separate calls share them.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getViewModelMap() {
        // The 31 passed here equals the number of puts that follow.
        androidx.lifecycle.o_2 mapBuilder = new androidx.lifecycle.o_2(31);
        // Keys are plain string literals, so the compiler does not check them against the imported
        // classes; moving or renaming a ViewModel leaves its key unchanged until edited here. If
        // two keys were identical, the later put would replace the earlier provider and one
        // ViewModel would drop out of the map.
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM", addEmployeeVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.visitor.AddVisitorVM", addVisitorVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM", applyLeaveVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.canteen.CanteenRequestFilterFragmentVM", canteenRequestFilterFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.canteen.CanteenRequestVM", canteenRequestVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.profile.ChangePasswordVM", changePasswordVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.dashboard.DashboardFragmentVM", dashboardFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.dashboard.DashboardVM", dashboardVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.device.DeviceDetailsVM",deviceDetailsVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.device.DeviceListVM", deviceListVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM", employeeFilterFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.employees.EmployeesVM", employeesVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.dashboard.filter.FilterFragmentVM",filterFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM", forgetPasswordFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.leave.LeaveRequestsVM", leaveRequestsVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.leave.OtpConfirmationFragmentVM",otpConfirmationFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.profile.ProfileVM", profileVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.recognitions.RecognitionCanteenFragmentVM",recognitionCanteenFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM",recognitionEmployeeFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.recognitions.RecognitionUnknownFragmentVM",recognitionUnknownFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.recognitions.RecognitionVisitorFragmentVM",recognitionVisitorFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.login.ResetPasswordLinkFragmentVM",resetPasswordLinkFragmentVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.device.SelectDeviceVM", selectDeviceVM);
        // For example, the SignInVM key yields signInVM, whose index 23 selects the case in get
        // that builds a SignInVM with both the module value and the API service.
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.login.SignInVM", signInVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM", softwareLicenseVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.splash.SplashVM", splashVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.canteen.ViewCanteenRequestDetailVM",viewCanteenRequestDetailVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM", viewEmployeeVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.leave.ViewLeaveDetailVM", viewLeaveDetailVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM",viewRecognitionEmployeeVM);
        mapBuilder.a.put("com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionVisitorVM",viewRecognitionVisitorVM);

        // With thirty-one distinct keys put above the map is not empty, so the unmodifiable branch
        // is taken; that wrapper is a read-only view, and any attempt to add or remove entries
        // through it throws UnsupportedOperationException.
        return mapBuilder.a.isEmpty() ? Collections.<String, Provider<ViewModel>>emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
    }


    /**
     * Stores only the singleton component and an index and builds nothing up front; each get call
     * constructs a new ViewModel, so no instance is cached here. T is erased at runtime, so the
     * (T) casts in get are unchecked and a provider whose declared T differs from its index's
     * class fails only where the caller uses the result.
     */
    public static final class SwitchProvider<T> implements Provider<T> {
        /**
         * Source of every dependency handed to the ViewModels: its applicationModule field and the
         * API service obtained through SingletonComponentImpl.provideApiService.
         */
        public final SingletonComponentImpl component;
        /**
         * Selects the case in get; valid values are 0 to 30, and any other value is accepted by
         * the constructor but throws on the first get.
         */
        public final int index;

        public SwitchProvider(SingletonComponentImpl component, int index) {
            this.component = component;
            this.index = index;
        }


        /**
         * Every case passes ViewModelModule.provide(component.applicationModule) first, and eleven
         * cases (ApplyLeaveVM, CanteenRequestVM, DashboardFragmentVM, LeaveRequestsVM,
         * OtpConfirmationFragmentVM, ProfileVM, RecognitionCanteenFragmentVM,
         * RecognitionEmployeeFragmentVM, SignInVM, ViewCanteenRequestDetailVM, ViewLeaveDetailVM)
         * also pass the API service; both calls are made again on each get rather than held by the
         * provider.
         */
        @Override
        public final T get() {
            switch (index) {
                case 0: return (T) new AddEmployeeVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 1: return (T) new AddVisitorVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                // First case taking the API service as well; the argument order, module value then
                // API service, must match each two-parameter constructor.
                case 2: return (T) new ApplyLeaveVM(
                        ViewModelModule.provide(component.applicationModule),SingletonComponentImpl.provideApiService(component)
                );
                case 3: return (T) new CanteenRequestFilterFragmentVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 4: return (T) new CanteenRequestVM(
                        ViewModelModule.provide(component.applicationModule),SingletonComponentImpl.provideApiService(component)
                );
                case 5: return (T) new ChangePasswordVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 6: return (T) new DashboardFragmentVM(
                        ViewModelModule.provide(component.applicationModule),SingletonComponentImpl.provideApiService(component)
                );
                case 7: return (T) new DashboardVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 8: return (T) new DeviceDetailsVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 9: return (T) new DeviceListVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 10: return (T) new EmployeeFilterFragmentVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 11: return (T) new EmployeesVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 12: return (T) new FilterFragmentVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 13: return (T) new ForgetPasswordFragmentVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 14: return (T) new LeaveRequestsVM(
                        ViewModelModule.provide(component.applicationModule),SingletonComponentImpl.provideApiService(component)
                );
                case 15: return (T) new OtpConfirmationFragmentVM(
                        ViewModelModule.provide(component.applicationModule), SingletonComponentImpl.provideApiService(component)
                );
                case 16: return (T) new ProfileVM(
                        ViewModelModule.provide(component.applicationModule), SingletonComponentImpl.provideApiService(component)
                );
                case 17: return (T) new RecognitionCanteenFragmentVM(
                        ViewModelModule.provide(component.applicationModule), SingletonComponentImpl.provideApiService(component)
                );
                case 18: return (T) new RecognitionEmployeeFragmentVM(
                        ViewModelModule.provide(component.applicationModule), SingletonComponentImpl.provideApiService(component)
                );
                // RecognitionUnknownFragmentVM and RecognitionVisitorFragmentVM differ from the
                // two recognition cases before them in taking only the module value.
                case 19: return (T) new RecognitionUnknownFragmentVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 20: return (T) new RecognitionVisitorFragmentVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 21: return (T) new ResetPasswordLinkFragmentVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 22: return (T) new SelectDeviceVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 23: return (T) new SignInVM(
                        ViewModelModule.provide(component.applicationModule),SingletonComponentImpl.provideApiService(component)
                );
                case 24: return (T) new SoftwareLicenseVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 25: return (T) new SplashVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 26: return (T) new ViewCanteenRequestDetailVM(
                        ViewModelModule.provide(component.applicationModule),SingletonComponentImpl.provideApiService(component)
                );
                case 27: return (T) new ViewEmployeeVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                case 28: return (T) new ViewLeaveDetailVM(
                        ViewModelModule.provide(component.applicationModule),SingletonComponentImpl.provideApiService(component)
                );
                case 29: return (T) new ViewRecognitionEmployeeVM(
                        ViewModelModule.provide(component.applicationModule)
                );
                // Last handled case; ViewRecognitionVisitorVM, like ViewRecognitionEmployeeVM,
                // takes only the module value.
                case 30: return (T) new ViewRecognitionVisitorVM(
                        ViewModelModule.provide(component.applicationModule)
                );

                // Reached only for an index outside 0 to 30; a SwitchProvider built with 31, for
                // instance, throws an AssertionError carrying 31 on its first get, and since
                // AssertionError is an Error, a catch of Exception will not stop it.
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
