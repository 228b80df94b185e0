/*
 * Abstract base exposing a header's image, container layout and title text view. A subclass passes
 * them in, and no observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int NONE;
    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    public HeaderBaseBinding(Object _bindingComponent, View _root, ImageView imageView, LinearLayout container, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }
}
