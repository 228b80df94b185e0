/*
 * Abstract base exposing the close image and the preview image of an image preview. A subclass
 * passes both in, and no observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PreviewBaseBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final ImageView previewImage;

    public PreviewBaseBinding(Object _bindingComponent, View _root, ImageView closeImage, ImageView previewImage) {
        super(_bindingComponent, _root, 0);
        this.closeImage = closeImage;
        this.previewImage = previewImage;
    }
}
