/*
 * Holds the views and view model of the dashboard filter sheet for a concrete binding to fill. The
 * subclass passes its inflated views to the constructor, which stores them in final fields, and it
 * applies the FilterFragmentVM it receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.viewmodel.dashboard.filter.FilterFragmentVM;

/**
 * Base binding for the dashboard filter sheet. It has four lists (locations, companies,
 * departments, shift plans), a reset icon and clear-all and apply buttons.
 */
public abstract class FilterFragmentBaseBinding extends ViewDataBinding {
    // views
    public final Button applyButton;
    public final Button clearAllButton;
    public final ImageView clearIcon;
    public final RecyclerView companyList;
    public final RecyclerView departmentList;
    public final RecyclerView locationList;
    public final RecyclerView shiftPlanList;
    // variables
    public FilterFragmentVM viewModel;

    public FilterFragmentBaseBinding(Object bindingComponent, View root, Button applyButton, Button clearAllButton,
                                        ImageView clearIcon, RecyclerView companyList, RecyclerView departmentList,
                                        RecyclerView locationList, RecyclerView shiftPlanList) {
        // Reserves five slots for observables that a concrete binding may register; the count is
        // fixed at construction.
        super(bindingComponent, root, 5);
        this.applyButton = applyButton;
        this.clearAllButton = clearAllButton;
        this.clearIcon = clearIcon;
        this.companyList = companyList;
        this.departmentList = departmentList;
        this.locationList = locationList;
        this.shiftPlanList = shiftPlanList;
    }
    public abstract void setViewModel(FilterFragmentVM viewModel);

}
