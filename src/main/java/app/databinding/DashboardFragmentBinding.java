/*
 * Abstract binding for the dashboard screen. It holds the root constraint layout, the frame, the
 * included header binding, the list and the swipe-refresh layout, plus a view model set through
 * setViewModel. The 2 passed to the superclass reserves two observed-field slots for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.dashboard.DashboardFragmentVM;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
    public DashboardFragmentVM mViewModel;
    public final FrameLayout frame;
    /**
     * The header is an included layout with its own binding, so it is held as a binding object
     * rather than a view.
     */
    public final ImageTextBinding header;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;

    public DashboardFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout root, FrameLayout frame, ImageTextBinding header, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 2);
        this.root = root;
        this.frame = frame;
        this.header = header;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(DashboardFragmentVM viewModel);
}
