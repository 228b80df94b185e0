/*
 * Abstract base for a single status row binding. It holds one checked text view and a StatusItemVM
 * that a subclass sets through setVm. It reserves no observer slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.status.StatusItemVM;

public abstract class StatusItemBindingBase extends ViewDataBinding {
    public final AppCompatCheckedTextView mCheckedText;
    public StatusItemVM mVm;

    public abstract void setVm(StatusItemVM statusItemVM);

    public StatusItemBindingBase(Object bindingComponent, View view, AppCompatCheckedTextView appCompatCheckedTextView) {
        // Zero local observer slots, so the row does not react to changes inside its VM.
        super(bindingComponent, view, 0);
        this.mCheckedText = appCompatCheckedTextView;
    }
}
