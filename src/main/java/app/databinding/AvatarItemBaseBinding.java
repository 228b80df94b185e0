/*
 * Abstract binding for an avatar row: it holds the circular user image and the CanteenItemVM that
 * a concrete subclass applies through setAvatarItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.recognition.binding.CanteenItemVM;

import com.velnetia.talbevan.utils.widget.CircleImageView;

public abstract class AvatarItemBaseBinding extends ViewDataBinding {
    // views
    public final CircleImageView ivUserImg;
    // variables
    public CanteenItemVM avatarItem;

    public AvatarItemBaseBinding(Object bindingComponent, View root, CircleImageView ivUserImg) {
        // Reserves three observable slots; ProfileCardBindingImpl registers the item's three
        // observable fields in them.
        super(bindingComponent, root, 3);
        this.ivUserImg = ivUserImg;
    }
    public abstract void setAvatarItem(CanteenItemVM avatarItem);

}
