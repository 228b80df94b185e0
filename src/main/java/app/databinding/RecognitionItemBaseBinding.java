package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.recognition.binding.EmployeeItemVM;

/**
 * Base of the item_recognition_employee binding: the row's container and its view model.
 */
public abstract class RecognitionItemBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public EmployeeItemVM item;

    public RecognitionItemBaseBinding(Object bindingComponent, View root, LinearLayout container) {
        // Three observable slots: details, name and time.
        super(bindingComponent, root, 3);
        this.container = container;
    }

    public abstract void setItem(EmployeeItemVM item);
}
