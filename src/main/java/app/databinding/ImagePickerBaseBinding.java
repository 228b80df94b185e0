/*
 * Abstract base exposing the camera and gallery buttons of an image picker. A subclass passes them
 * in, and no observable field slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePickerBaseBinding extends ViewDataBinding {
    public final ImageButton cameraButton;
    public final ImageButton galleryButton;

    public ImagePickerBaseBinding(Object _bindingComponent, View _root, ImageButton cameraButton, ImageButton galleryButton) {
        super(_bindingComponent, _root, 0);
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }
}
