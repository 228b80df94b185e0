package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM;

/**
 * Base binding for the employee filter sheet. It has six lists, including the sub-department and
 * branch lists, plus clear, cancel and submit controls.
 */
public abstract class EmployeeFilterBaseBinding extends ViewDataBinding {
    // views
    public final Button btnCancel;
    public final Button btnSubmit;
    public final ImageView ivClearBtn;
    public final RecyclerView rvDepartment;
    public final RecyclerView rvRole;
    public final RecyclerView rvStatus;
    public final RecyclerView rvType;
    public final RecyclerView subdepartmentList;
    public final RecyclerView rvBranch;
    // variables
    public EmployeeFilterFragmentVM viewModel;

    public EmployeeFilterBaseBinding(Object bindingComponent, View root, Button btnCancel, Button btnSubmit,
                                        ImageView ivClearBtn, RecyclerView rvDepartment, RecyclerView rvRole,
                                        RecyclerView rvStatus, RecyclerView rvType, RecyclerView subdepartmentList,
                                        RecyclerView rvBranch) {
        // Six observable slots are reserved for the subclass.
        super(bindingComponent, root, 6);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.ivClearBtn = ivClearBtn;
        this.rvDepartment = rvDepartment;
        this.rvRole = rvRole;
        this.rvStatus = rvStatus;
        this.rvType = rvType;
        this.subdepartmentList = subdepartmentList;
        this.rvBranch = rvBranch;
    }
    /**
     * The subclass handles dirty marking and rebinding.
     */
    public abstract void setViewModel(EmployeeFilterFragmentVM viewModel);

}
