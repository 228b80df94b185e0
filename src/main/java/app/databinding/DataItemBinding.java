/*
 * Abstract base for a visitor card that keeps the visitor container view and the bound item. It
 * reserves four observed-field slots, one for each of the four fields the card subclass watches.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.recognition.binding.VisitorItemVM;

public abstract class DataItemBinding extends ViewDataBinding {

    public VisitorItemVM mData;
    public final LinearLayout container;

    public DataItemBinding(Object _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, 4);
        this.container = container;
    }

    public abstract void setData(VisitorItemVM data);
}
