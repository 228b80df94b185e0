/*
 * Abstract base that holds the views a canteen request filter screen works with: the apply and
 * clear buttons, the close image and the filter list. A subclass maps the inflated layout and
 * passes those views in, and no observable field slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CanteenFilterBaseBinding extends ViewDataBinding {
    public final Button applyButton;
    public final Button clearButton;
    public final ImageView closeImage;
    public final RecyclerView filterList;

    public CanteenFilterBaseBinding(Object _bindingComponent, View _root, Button applyButton, Button clearButton, ImageView closeImage, RecyclerView filterList) {
        super(_bindingComponent, _root, 0);
        this.applyButton = applyButton;
        this.clearButton = clearButton;
        this.closeImage = closeImage;
        this.filterList = filterList;
    }
}
