/*
 * Abstract base for a progress overlay binding. It holds the progress view model, leaves
 * setViewModel to subclasses and reserves two observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;

public abstract class ProgressBaseBinding extends ViewDataBinding{
    public ProgressBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }
    public abstract void setViewModel(LayoutProgressVM viewModel);
    public LayoutProgressVM progressVM;
}
