/*
 * Declares the bound views of an employee entry form. They are a save button, a round profile
 * image with a camera icon, a shared header binding, four free-text inputs, eight
 * AutoCompleteTextView inputs and a TextInputLayout around each of the twelve fields. A concrete
 * subclass maps the inflated views and hands them to the constructor. It then fills activity and
 * viewModel through the two abstract setters. The view fields are fixed once built, while activity
 * and viewModel stay public and can be replaced later.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM;

public abstract class AddEmployeeBinding extends ViewDataBinding {
  
/**
 * Arguments are matched by position and many share a type. The twelve TextInputLayout parameters
 * run name, company, date of joining, department, designation, device, email, phone, holiday
 * calendar, address, location, shift plan, unlike the field order below. A caller that swaps two
 * same-typed arguments still compiles but attaches the wrong view to a field.
 */
public AddEmployeeBinding(Object _bindingComponent, View _root
, Button saveButton, CircleImageView profileImage, LayoutHeaderBinding commonHeader, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput, ImageView cameraIcon, LinearLayoutCompat formContainer, TextInputLayout nameLayout, TextInputLayout companyLayout, TextInputLayout dateOfJoiningLayout, TextInputLayout departmentLayout, TextInputLayout designationLayout, TextInputLayout deviceLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout holidayCalendarLayout, TextInputLayout addressLayout, TextInputLayout locationLayout, TextInputLayout shiftPlanLayout, AutoCompleteTextView companyInput, AutoCompleteTextView dateOfJoiningInput, AutoCompleteTextView departmentInput, AutoCompleteTextView designationInput, AutoCompleteTextView deviceInput, AutoCompleteTextView holidayCalendarInput, AutoCompleteTextView locationInput, AutoCompleteTextView shiftPlanInput
) {
// The count passed here sizes the base class's table of watched observables, so a subclass can
// register slot ids 0 and 1 only.
super(_bindingComponent, _root, 2);
this.saveButton = saveButton;
this.profileImage = profileImage;
this.commonHeader = commonHeader;
this.nameInput = nameInput;
this.emailInput = emailInput;
this.phoneInput = phoneInput;
this.addressInput = addressInput;
this.cameraIcon = cameraIcon;
this.formContainer = formContainer;
this.nameLayout = nameLayout;
this.emailLayout = emailLayout;
this.phoneLayout = phoneLayout;
this.addressLayout = addressLayout;
this.companyLayout = companyLayout;
this.departmentLayout = departmentLayout;
this.designationLayout = designationLayout;
this.locationLayout = locationLayout;
this.deviceLayout = deviceLayout;
this.shiftPlanLayout = shiftPlanLayout;
this.holidayCalendarLayout = holidayCalendarLayout;
this.dateOfJoiningLayout = dateOfJoiningLayout;
this.companyInput = companyInput;
this.departmentInput = departmentInput;
this.designationInput = designationInput;
this.locationInput = locationInput;
this.deviceInput = deviceInput;
this.shiftPlanInput = shiftPlanInput;
this.holidayCalendarInput = holidayCalendarInput;
this.dateOfJoiningInput = dateOfJoiningInput;
}
         public final Button saveButton;
      public final CircleImageView profileImage;
      public final TextInputEditText nameInput;
      public final TextInputEditText emailInput;
      public final TextInputEditText phoneInput;
      public final TextInputEditText addressInput;
      public final ImageView cameraIcon;
      public final LinearLayoutCompat formContainer;
      public final AutoCompleteTextView companyInput;
      public final AutoCompleteTextView departmentInput;
      public final AutoCompleteTextView designationInput;
      public final AutoCompleteTextView locationInput;
      public final AutoCompleteTextView deviceInput;
      public final AutoCompleteTextView shiftPlanInput;
      public final AutoCompleteTextView holidayCalendarInput;
      public final AutoCompleteTextView dateOfJoiningInput;
      /**
       * This is a nested binding for the header layout rather than a view, and its own variables
       * are set on it separately from this binding's.
       */
      public final LayoutHeaderBinding commonHeader;
      public final TextInputLayout nameLayout;
      public final TextInputLayout emailLayout;
      public final TextInputLayout phoneLayout;
      public final TextInputLayout addressLayout;
      public final TextInputLayout companyLayout;
      public final TextInputLayout departmentLayout;
      public final TextInputLayout designationLayout;
      public final TextInputLayout locationLayout;
      public final TextInputLayout deviceLayout;
      public final TextInputLayout shiftPlanLayout;
      public final TextInputLayout holidayCalendarLayout;
      public final TextInputLayout dateOfJoiningLayout;
      /**
       * It is null until setActivity runs, and unlike the view fields it is neither final nor set
       * by the constructor.
       */
      public AddEmployeeActivity activity;
      public AddEmployeeVM viewModel;

    /**
     * The concrete subclass decides how a new activity value reaches the bound expressions.
     */
    public abstract void setActivity(AddEmployeeActivity activity);

    public abstract void setViewModel(AddEmployeeVM viewModel);

  }
