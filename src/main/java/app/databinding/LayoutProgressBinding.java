/*
 * Abstract base for the progress overlay binding; it holds the LayoutProgressVM and reserves two
 * observable slots, which LayoutProgressBaseBinding fills with the visibility and
 * clickable-focusable observables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;

public abstract class LayoutProgressBinding extends ViewDataBinding {
    public LayoutProgressVM viewModel;

    public LayoutProgressBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }
    public abstract void setViewModel(LayoutProgressVM vm);

}
