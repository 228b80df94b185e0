/*
 * Abstract base for the visitor recognition profile binding. It holds the circular profile image,
 * the included header binding and the ViewRecognitionVisitorVM that a subclass's setViewModel
 * stores; the single observable slot reserved with 1 is used as slot 0 by
 * RecognitionVisitorBinding2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionVisitorVM;

public abstract class RecognitionVisitorProfileBinding extends ViewDataBinding {
    public final CircleImageView civProfileImage;
    public final LayoutHeaderBinding commonHeader;

    public ViewRecognitionVisitorVM viewModel;

    public RecognitionVisitorProfileBinding(Object bindingComponent, View root, CircleImageView civProfileImage, LayoutHeaderBinding commonHeader) {
        super(bindingComponent, root, 1);
        this.civProfileImage = civProfileImage;
        this.commonHeader = commonHeader;
    }

    public abstract void setViewModel(ViewRecognitionVisitorVM vm);

}
