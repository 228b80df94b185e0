/*
 * Holds the views of a recognition-visitor screen (a FrameLayout container, the list, its
 * swipe-refresh wrapper and an empty-state text) and the RecognitionVisitorFragmentVM they show. A
 * subclass supplies the mapped views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.recognitions.RecognitionVisitorFragmentVM;

public abstract class FragmentRecognitionVisitorBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final FrameLayout container;
    public RecognitionVisitorFragmentVM viewModel;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentRecognitionVisitorBinding(Object bindingComponent, View root, FrameLayout container,
                                                RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                                                TextView emptyText) {
        // Reserves a single observable-field slot for the subclass.
        super(bindingComponent, root, 1);
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(RecognitionVisitorFragmentVM viewModel);

}
