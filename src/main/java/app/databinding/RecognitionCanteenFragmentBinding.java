/*
 * Declares the views of a recognition list screen: an outer frame, the list, its swipe-to-refresh
 * container and a text for the empty case. The view model is set by a subclass through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.recognitions.RecognitionCanteenFragmentVM;

public abstract class RecognitionCanteenFragmentBinding extends ViewDataBinding {
  
/**
 * The Impl passes the refresh container from a slot found by id, while the other three views come
 * from slots located by tag.
 */
public RecognitionCanteenFragmentBinding(Object _bindingComponent, View _root
, FrameLayout contentFrame, RecyclerView recognitionList, SwipeRefreshLayout refreshLayout, TextView noDataText
) {
// Reserves one observable slot, which the Impl uses to watch the view model's isEmpty flag.
super(_bindingComponent, _root, 1);
this.contentFrame = contentFrame;
this.recognitionList = recognitionList;
this.refreshLayout = refreshLayout;
this.noDataText = noDataText;
}
         public final FrameLayout contentFrame;
      public final RecyclerView recognitionList;
      public final SwipeRefreshLayout refreshLayout;
      public final TextView noDataText;
      public RecognitionCanteenFragmentVM viewModel;

    public abstract void setViewModel(RecognitionCanteenFragmentVM viewModel);

  }
