/*
 * Click handler shared by the add-employee shift-plan dropdown (kind 0) and the apply-leave
 * employee dropdown (any other kind). Kind 0 sets shiftPlanId from the clicked plan and returns.
 * The employee branch records the employee's id and first name. If the network is available, it
 * then requests that employee's leave balances on AppUtils.getScheduler(), observes on ma.b_2.a(),
 * and hands results and errors to LeaveBalanceConsumer and LeaveBalanceErrorConsumer. Without a
 * network it shows the no_internet string instead. In both network cases it then hides the
 * keyboard, clears the form and removes focus from the second dropdown.
 */
package app.listeners;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import app.databinding.ApplyLeaveBindingBase;
import app.leave.LeaveBalanceConsumer;
import app.leave.LeaveBalanceErrorConsumer;
import app.photo.PhotoActivity;
import app.di.CaptureUtils;
import app.util.AppUtils;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.ResponseModel;
import com.velnetia.talbevan.model.employee.Employee;
import com.velnetia.talbevan.model.leave.LeaveBalance;
import com.velnetia.talbevan.model.shiftplan.ShiftPlan;
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;

public final class ShiftEmployeeItemListener implements AdapterView.OnItemClickListener {
    // 0 selects a shift plan, any other value an employee
    public final int kind;
    /**
     * An AddEmployeeActivity for kind 0, otherwise an ApplyLeaveActivity; a mismatch throws
     * ClassCastException at the cast.
     */
    public final PhotoActivity activity;
    /**
     * An ArrayList of ShiftPlan for kind 0, otherwise a List of Employee, indexed by the clicked
     * position.
     */
    public final Object items;

    public ShiftEmployeeItemListener(PhotoActivity photoActivity, Object obj, int kind) {
        this.kind = kind;
        this.activity = photoActivity;
        this.items = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                AddEmployeeActivity addEmployeeActivity = (AddEmployeeActivity) this.activity;
                ArrayList arrayList = (ArrayList) this.items;
                AddEmployeeActivity.Launcher launcher = AddEmployeeActivity.Launcher;
                a6.e_2.B(addEmployeeActivity, "this$0");
                a6.e_2.B(arrayList, "$shiftPlans");
                addEmployeeActivity.shiftPlanId = String.valueOf(((ShiftPlan) arrayList.get(i)).getId());
                return;
            default:
                ApplyLeaveActivity applyLeaveActivity = (ApplyLeaveActivity) this.activity;
                List list = (List) this.items;
                ApplyLeaveActivity.Companion companion = ApplyLeaveActivity.Companion;
                a6.e_2.B(applyLeaveActivity, "this$0");
                a6.e_2.B(list, "$employeeList");
                applyLeaveActivity.employeeId = ((Employee) list.get(i)).getId();
                // String.valueOf turns a missing first name into the text "null" rather than
                // leaving the field null.
                applyLeaveActivity.employeeName = String.valueOf(((Employee) list.get(i)).getFirstName());
                ApplyLeaveVM viewModel = applyLeaveActivity.getViewModel();
                // The id is read back from the activity after being set above, so the request is
                // made for the employee just clicked.
                int i2 = applyLeaveActivity.employeeId;
                if (!AppUtils.isNetworkAvailable(viewModel.application)) {
                    Application application = viewModel.application;
                    // Offline, no request is made; the message is posted through a Handler on the
                    // main looper.
                    android.support.v4.media.c.j(application.getString(R.string.no_internet), application, 12,
                            new Handler(Looper.getMainLooper()));
                } else {
                    Observable<ResponseModel<List<LeaveBalance>>> leaveBalances = viewModel.caApiService.getLeaveBalances(i2);
                    Observable observable = CaptureUtils.subscribeOn(leaveBalances, leaveBalances, AppUtils.getScheduler())
                            .observeOn(ma.b_2.a());
                    LeaveBalanceConsumer leaveBalanceConsumer = new LeaveBalanceConsumer(viewModel);
                    LeaveBalanceErrorConsumer leaveBalanceErrorConsumer = new LeaveBalanceErrorConsumer(viewModel);
                    // The completion action and the subscribe callback are both empty, so only
                    // results and errors reach the view model through the two consumers.
                    LambdaObserver observer = new LambdaObserver(leaveBalanceConsumer, leaveBalanceErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    observable.subscribe(observer);
                    try {
                        new xa.a_2<>().a(observer);
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // These steps run whether or not the request was started, right after the
                // subscription is set up.
                AppUtils.hideKeyboard(applyLeaveActivity);
                applyLeaveActivity.clearForm();
                ApplyLeaveBindingBase applyLeaveBindingBase = applyLeaveActivity.binding;
                // If the binding is missing, n0 gets "mBinding" and null is thrown after the form
                // has already been cleared.
                if (applyLeaveBindingBase != null) {
                    applyLeaveBindingBase.mDropdown2.clearFocus();
                    return;
                } else {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
        }
    }
}
