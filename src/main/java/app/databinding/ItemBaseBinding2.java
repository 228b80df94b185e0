/*
 * Abstract binding for a menu row with a container, an icon and a label, plus the ItemViewModel
 * given to setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dashboard.ItemViewModel;

public abstract class ItemBaseBinding2 extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final ImageView ivMenuIcon;
    public final TextView tvMenu;
    // variables
    public ItemViewModel item;

    public ItemBaseBinding2(Object bindingComponent, View root, LinearLayout container, ImageView ivMenuIcon,
                              TextView tvMenu) {
        // Reserves two observable slots, so a concrete binding can register observables at indexes
        // 0 and 1 only.
        super(bindingComponent, root, 2);
        this.container = container;
        this.ivMenuIcon = ivMenuIcon;
        this.tvMenu = tvMenu;
    }
    public abstract void setItem(ItemViewModel item);

}
