/*
 * Profile row binding with a title, an avatar and an icon inside a root layout, plus a
 * LeaveRequestViewModel slot set through the abstract setVm.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import header.LeaveRequestViewModel;

public abstract class ProfileItemBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ImageView ivAvatar;
    public final ImageView ivIcon;
    public final RelativeLayout layoutRoot;
    public abstract void setVm(LeaveRequestViewModel Vm);
    
    public LeaveRequestViewModel vm;
    
    public ProfileItemBinding(Object obj, View view, TextView tvTitle, ImageView ivAvatar, ImageView ivIcon, RelativeLayout layoutRoot) {
        // Two observable slots are reserved for a subclass's field registrations, so its slot ids
        // must be 0 or 1.
        super(obj, view, 2);
        this.tvTitle = tvTitle;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.layoutRoot = layoutRoot;
    }
}
