/*
 * Abstract base exposing a single title text view, which a subclass passes in. NONE is a constant
 * 0, and no observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    public TitleBaseBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
