/*
 * Abstract base exposing the one checked text view of a selectable row. A subclass maps the layout
 * and passes that view in, and no observable slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedItemBaseBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView nameView;

    public CheckedItemBaseBinding(Object _bindingComponent, View _root, AppCompatCheckedTextView nameView) {
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
    }
}
