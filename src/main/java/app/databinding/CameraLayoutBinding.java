/*
 * Abstract holder for the camera layout's two container views, which a subclass passes in. The 0
 * given to the superclass means no observed fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CameraLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RelativeLayout relativeContainer;

    public final LinearLayout linearContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public CameraLayoutBinding(Object _bindingComponent, View _root, RelativeLayout relativeContainer, LinearLayout linearContainer) {
        super(_bindingComponent, _root, 0);
        this.relativeContainer = relativeContainer;
        this.linearContainer = linearContainer;
    }
}
