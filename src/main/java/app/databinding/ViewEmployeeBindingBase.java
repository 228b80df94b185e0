/*
 * Abstract base for the employee details binding. It holds an action button, a round profile
 * image, two profile-row includes and a toolbar. It reserves four observer slots and keeps the
 * ViewEmployeeVM that a subclass assigns in setVm. The constructor only stores the view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM;

public abstract class ViewEmployeeBindingBase extends ViewDataBinding {
    public final Button mButtonAction;
    public final CircleImageView mImageProfile;
    public final EmployeeInfoBinding mProfileItemA;
    public final EmployeeInfoBinding mProfileItemB;
    public final Toolbar mToolbar;
    /**
     * Left unset here; it is assigned only through a subclass's setVm.
     */
    public ViewEmployeeVM mVm;

    /**
     * A subclass must store the VM and schedule a rebind.
     */
    public abstract void setVm(ViewEmployeeVM viewEmployeeVM);

    public ViewEmployeeBindingBase(Object bindingComponent, View view, Button button, CircleImageView circleImageView, EmployeeInfoBinding employeeInfoBinding, EmployeeInfoBinding employeeInfoBinding2, Toolbar toolbar) {
        // Four local observer slots are reserved for a subclass to register observable fields.
        super(bindingComponent, view, 4);
        this.mButtonAction = button;
        this.mImageProfile = circleImageView;
        this.mProfileItemA = employeeInfoBinding;
        this.mProfileItemB = employeeInfoBinding2;
        this.mToolbar = toolbar;
    }
}
