/*
 * Header row binding with a label, an icon and its root layout, driven by a ListItemViewModel.
 * ChangePasswordBinding and ViewRecognitionEmployeeBinding both embed it as an included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListItemViewModel;

public abstract class LayoutHeaderBinding extends ViewDataBinding {

    public final TextView tvLabel;
    public final ImageView ivIcon;
    public final RelativeLayout layoutRoot;
    public abstract void setVm(ListItemViewModel Vm);
    
    public ListItemViewModel vm;
    
    public LayoutHeaderBinding(Object obj, View view, TextView tvLabel, ImageView ivIcon, RelativeLayout layoutRoot) {
        super(obj, view, 1);
        this.tvLabel = tvLabel;
        this.ivIcon = ivIcon;
        this.layoutRoot = layoutRoot;
    }
}
