/*
 * Abstract binding for the employee filter screen. It holds reset and apply buttons, a close icon
 * and six lists for companies, departments, designations, devices, image filters and statuses. A
 * concrete subclass supplies these views from the inflated layout and applies the
 * EmployeeFilterFragmentVM given to setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM;

public abstract class EmployeeFilterBaseBinding extends ViewDataBinding {
    // views
    public final Button resetButton;
    public final Button applyButton;
    public final ImageView closeIcon;
    public final RecyclerView companyList;
    public final RecyclerView departmentList;
    public final RecyclerView designationList;
    public final RecyclerView deviceList;
    public final RecyclerView imageFilterList;
    public final RecyclerView statusList;
    // variables
    public EmployeeFilterFragmentVM viewModel;

    public EmployeeFilterBaseBinding(Object bindingComponent, View root, Button resetButton, Button applyButton,
                                        ImageView closeIcon, RecyclerView companyList, RecyclerView departmentList,
                                        RecyclerView designationList, RecyclerView deviceList, RecyclerView imageFilterList,
                                        RecyclerView statusList) {
        // Reserves six observable slots in the base binding's listener table; the count is fixed
        // at construction.
        super(bindingComponent, root, 6);
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.closeIcon = closeIcon;
        this.companyList = companyList;
        this.departmentList = departmentList;
        this.designationList = designationList;
        this.deviceList = deviceList;
        this.imageFilterList = imageFilterList;
        this.statusList = statusList;
    }
    /**
     * Abstract, so each concrete binding decides how the view model reaches the views.
     */
    public abstract void setViewModel(EmployeeFilterFragmentVM viewModel);

}
