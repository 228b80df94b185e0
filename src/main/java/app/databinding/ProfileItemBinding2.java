/*
 * Abstract binding for a profile list row that exposes a status icon, a circular profile image and
 * a profile item; VisitorProfileItemBinding implements setProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.recognition.binding.UnknownItemVM;
import com.velnetia.talbevan.utils.widget.CircleImageView;

public abstract class ProfileItemBinding2 extends ViewDataBinding {
    public final ImageView statusIcon;
    public final CircleImageView profileImage;
    public UnknownItemVM profile;

    public ProfileItemBinding2(Object _bindingComponent, View _root, ImageView statusIcon, CircleImageView profileImage) {
        // Reserves four observable listener slots, which VisitorProfileItemBinding fills with the
        // profile's time, deviceName, location and type fields.
        super(_bindingComponent, _root, 4);
        this.statusIcon = statusIcon;
        this.profileImage = profileImage;
    }

    public abstract void setProfile(UnknownItemVM profile);

}
