/*
 * Abstract binding base for a screen with a FrameLayout container, a RecyclerView, a
 * SwipeRefreshLayout and an emptyText view. It holds a RecognitionUnknownFragmentVM that a
 * concrete subclass stores and binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.recognitions.RecognitionUnknownFragmentVM;

public abstract class RecognitionUnknownFragmentBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final TextView emptyText;
  public RecognitionUnknownFragmentVM viewModel;

  public RecognitionUnknownFragmentBinding(Object dataBindingComponent, View root,
      FrameLayout container, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView emptyText) {
    // One observable slot is reserved, so a subclass can watch a single field and receive its
    // changes in onFieldChange with localFieldId 0.
    super(dataBindingComponent, root, 1);
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(RecognitionUnknownFragmentVM viewModel);

}
