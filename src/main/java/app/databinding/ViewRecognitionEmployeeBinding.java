/*
 * Base for the employee-detail screen: it keeps the profile image, the included header binding
 * named includeProgress and a ViewRecognitionEmployeeVM slot, which
 * RecognitionEmployeeBindingImpl2 fills through setVm.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM;

public abstract class ViewRecognitionEmployeeBinding extends ViewDataBinding {

    public final CircleImageView civProfile;
    public final LayoutHeaderBinding includeProgress;
    public abstract void setVm(ViewRecognitionEmployeeVM Vm);
    
    public ViewRecognitionEmployeeVM vm;
    
    public ViewRecognitionEmployeeBinding(Object obj, View view, CircleImageView civProfile, LayoutHeaderBinding includeProgress) {
        // Two observable slots are reserved, matching slots 0 and 1 that the subclass's
        // onFieldChange handles.
        super(obj, view, 2);
        this.civProfile = civProfile;
        this.includeProgress = includeProgress;
    }
}
