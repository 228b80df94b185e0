/*
 * Abstract base for the employee recognitions fragment binding. It holds a FrameLayout root, a
 * RecyclerView, a SwipeRefreshLayout and an empty-state text view. It reserves one observer slot,
 * and the concrete binding fills that slot with the VM's isEmpty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM;

public abstract class RecognitionEmployeeBindingBase extends ViewDataBinding {
    public RecognitionEmployeeFragmentVM mVm;
    public final FrameLayout mFrameContainer;
    public final TextView mEmptyView;
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mSwipeRefresh;

    /**
     * A subclass must store the VM and schedule a rebind.
     */
    public abstract void setVm(RecognitionEmployeeFragmentVM recognitionEmployeeFragmentVM);

    /**
     * Parameter order is root container, list, refresh layout, then empty text; the subclass
     * passes slots 0, 2, 6 and 3 in that order.
     */
    public RecognitionEmployeeBindingBase(Object bindingComponent, View view, FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        super(bindingComponent, view, 1);
        this.mFrameContainer = frameLayout;
        this.mRecyclerView = recyclerView;
        this.mSwipeRefresh = swipeRefreshLayout;
        this.mEmptyView = textView;
    }
}
