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
    public final Button btnCancel;
    public final Button btnSubmit;
    public final ImageView ivClearBtn;
    public final RecyclerView rvDepartment;
    public final RecyclerView rvRole;
    public final RecyclerView rvStatus;
    public final RecyclerView rvType;
    // variables
    public FilterFragmentVM viewModel;

    public FilterFragmentBaseBinding(Object bindingComponent, View root, Button btnCancel, Button btnSubmit,
                                        ImageView ivClearBtn, RecyclerView rvDepartment, RecyclerView rvRole,
                                        RecyclerView rvStatus, RecyclerView rvType) {
        // Five observable slots are reserved for the subclass.
        super(bindingComponent, root, 5);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.ivClearBtn = ivClearBtn;
        this.rvDepartment = rvDepartment;
        this.rvRole = rvRole;
        this.rvStatus = rvStatus;
        this.rvType = rvType;
    }
    /**
     * The subclass handles dirty marking and rebinding.
     */
    public abstract void setViewModel(FilterFragmentVM viewModel);

}
