/*
 * Abstract binding for the profile screen: a save button, the profile image, an included header,
 * four text inputs for name, email, mobile and address, and a title, plus the ProfileVM applied
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.profile.ProfileVM;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    // views
    public final Button btnSave;
    public final CircleImageView civProfileImage;
    public final LayoutHeaderBinding headerBinding;
    public final TextInputEditText tietAddress;
    public final TextInputEditText tietEmail;
    public final TextInputEditText tietMobile;
    public final TextInputEditText tietName;
    public final TextView titleText;
    // variables
    public ProfileVM viewModel;

    /**
     * The four TextInputEditText parameters share a type and are matched only by position, so
     * swapping two at a call site compiles but binds the wrong inputs.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, Button btnSave, CircleImageView civProfileImage,
                                LayoutHeaderBinding headerLayout, TextInputEditText tietAddress,
                                TextInputEditText tietEmail, TextInputEditText tietMobile,
                                TextInputEditText tietName, TextView titleText) {
        // Reserves six observable slots for a concrete binding.
        super(bindingComponent, root, 6);
        this.btnSave = btnSave;
        this.civProfileImage = civProfileImage;
        // The parameter is named headerLayout but is stored in headerBinding, so both names refer
        // to the same included LayoutHeaderBinding.
        this.headerBinding = headerLayout;
        this.tietAddress = tietAddress;
        this.tietEmail = tietEmail;
        this.tietMobile = tietMobile;
        this.tietName = tietName;
        this.titleText = titleText;
    }
    public abstract void setViewModel(ProfileVM viewModel);

}
