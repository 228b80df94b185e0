/*
 * Abstract base for the employee list screen. It holds the root layout, add button, empty text,
 * list, refresh layout and toolbar, along with an employees view model field. Subclasses supply
 * setViewModel, and the constructor reserves three observable field slots for their registrations.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM;

public abstract class EmployeesBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public EmployeesVM viewModel;

    public EmployeesBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, FloatingActionButton addButton, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, 3);

        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EmployeesVM viewModel);
}
