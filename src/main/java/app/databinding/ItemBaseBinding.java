/*
 * Abstract base for a company row. It exposes the checked name view and holds the company item
 * view model that setViewModel receives. No observable slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.company.CompanyItemViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView nameView;
    public CompanyItemViewModel item;

    public ItemBaseBinding(Object _bindingComponent, View _root, AppCompatCheckedTextView nameView) {
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
    }

    public abstract void setViewModel(CompanyItemViewModel viewModel);

}
