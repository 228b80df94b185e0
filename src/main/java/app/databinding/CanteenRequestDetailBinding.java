/*
 * Declares the views of a canteen request detail screen: approve and reject buttons, the row that
 * holds them, a document list and a header binding. The view model is left for a subclass to set,
 * and two observable slots are reserved for it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.viewmodel.canteen.ViewCanteenRequestDetailVM;

public abstract class CanteenRequestDetailBinding extends ViewDataBinding {
  
/**
 * Both buttons are AppCompatButton, so approve must come before reject or the two fields are
 * swapped.
 */
public CanteenRequestDetailBinding(Object _bindingComponent, View _root
, AppCompatButton approveButton, AppCompatButton rejectButton, LayoutHeaderBinding commonHeader, LinearLayout actionLayout, RecyclerView documentList
) {
super(_bindingComponent, _root, 2);
this.approveButton = approveButton;
this.rejectButton = rejectButton;
this.commonHeader = commonHeader;
this.actionLayout = actionLayout;
this.documentList = documentList;
}
         public final AppCompatButton approveButton;
      public final AppCompatButton rejectButton;
      public final LinearLayout actionLayout;
      public final RecyclerView documentList;
      public final LayoutHeaderBinding commonHeader;
      public ViewCanteenRequestDetailVM viewModel;

    public abstract void setViewModel(ViewCanteenRequestDetailVM viewModel);

  }
