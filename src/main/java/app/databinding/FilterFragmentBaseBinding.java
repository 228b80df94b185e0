package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.viewmodel.dashboard.filter.FilterFragmentVM;

/**
 * Base binding for the dashboard filter sheet. It has four lists and clear, cancel and submit
 * controls.
 */
public abstract class FilterFragmentBaseBinding extends ViewDataBinding {
    // views
    public final Button cancelButton;
    public final Button applyButton;
    public final ImageView clearIcon;
    public final RecyclerView departmentList;
    public final RecyclerView roleList;
    public final RecyclerView statusList;
    public final RecyclerView leaveTypeList;
    // variables
    public FilterFragmentVM viewModel;

    public FilterFragmentBaseBinding(Object bindingComponent, View root, Button cancelButton, Button applyButton,
                                        ImageView clearIcon, RecyclerView departmentList, RecyclerView roleList,
                                        RecyclerView statusList, RecyclerView leaveTypeList) {
        // Five observable slots are reserved for the subclass.
        super(bindingComponent, root, 5);
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
        this.clearIcon = clearIcon;
        this.departmentList = departmentList;
        this.roleList = roleList;
        this.statusList = statusList;
        this.leaveTypeList = leaveTypeList;
    }
    /**
     * The subclass handles dirty marking and rebinding.
     */
    public abstract void setViewModel(FilterFragmentVM viewModel);

}
